/*
 * Bridges the mediation layer to the YsoNetwork SDK as a bidding adapter: it initializes the SDK,
 * supplies a bid signal, and loads banner, interstitial and rewarded ads only from a bid response.
 * collectSignals stores the SDK signal on the request, and later loads pass the request's
 * bidResponse back to the SDK. A request without a bid response is failed by hasBidResponse before
 * any SDK call is made. Each load wraps the request in a format-specific ad object that serves as
 * the SDK listener, supplies the context and is returned as the handle.
 */
package com.velvovik.adapters

import errors.AdError
import com.velvovik.adapters.ysonetwork.YsoNetworkBannerAd
import com.velvovik.adapters.ysonetwork.YsoNetworkInterstitialAd
import com.velvovik.adapters.ysonetwork.YsoNetworkRewardedAd
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationAdHandle
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationBannerRequest
import com.velvovik.mediation.core.MediationBidderAdapter
import com.velvovik.mediation.core.MediationInitRequest
import com.velvovik.mediation.core.MediationInterstitialRequest
import com.velvovik.mediation.core.MediationRewardedRequest
import com.velvovik.mediation.core.MediationSignalRequest
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.webview.YNWebViewActivity
import initialization.InitializerTask

class YsoNetworkAdapter : MediationBidderAdapter() {

    override fun getAdapterVersion(): String {
        return "1.3.6.0"
    }

    override fun getSDKVersion(): String {
        return YsoNetwork.getSdkVersion()
    }

    override fun getActivityClass(): Class<*> {
        return YNWebViewActivity::class.java
    }

    override fun supportBidding(): Int {
        return 0x2427
    }

    override fun initAds(request: MediationInitRequest) {
        // Any Throwable from SDK init or from the init task becomes an AdError with code 0 and the
        // throwable's text, so init failures reach the request instead of propagating.
        try {
            YsoNetwork.initialize(GlobalSettings.instance.context())
            InitializerTask(request).run()
        } catch (th: Throwable) {
            (request as AdapterInitializer).onError(AdError(0, th.toString()))
        }
    }

    override fun isInitialized(): Boolean {
        return YsoNetwork.isInitialized()
    }

    override fun collectSignals(request: MediationSignalRequest) {
        var signal = YsoNetwork.getSignal()
        // A null signal is stored as an empty string, so setSignal never receives null.
        if (signal == null) {
            signal = ""
        }
        (request as AdRequest).setSignal(signal)
    }

    override fun loadAd(request: MediationBannerRequest): MediationAdHandle? {
        // The request has already been failed inside hasBidResponse, so this method only returns
        // no handle.
        if (!hasBidResponse(request)) {
            return null
        }
        val adapterListener = YsoNetworkBannerAd(request)
        val data = (request as AdRequest).bidResponse
        val context = adapterListener.context
        YsoNetwork.bannerLoad(context, data, adapterListener)
        return adapterListener
    }

    override fun loadAd(request: MediationInterstitialRequest): MediationAdHandle? {
        if (!hasBidResponse(request)) {
            return null
        }
        val adapterListener = YsoNetworkInterstitialAd(request)
        val data = (request as AdRequest).bidResponse
        val context = adapterListener.context
        YsoNetwork.interstitialLoad(context, data, adapterListener)
        return adapterListener
    }

    override fun loadAd(request: MediationRewardedRequest): MediationAdHandle? {
        if (!hasBidResponse(request)) {
            return null
        }
        // YsoNetworkRewardedAd is held as a YsoNetworkInterstitialAd, a supertype it is assignable
        // to, and is passed to rewardedLoad as the listener.
        val adapterListener: YsoNetworkInterstitialAd =
            YsoNetworkRewardedAd(request)
        val data = (request as AdRequest).bidResponse
        val context2 = adapterListener.context
        YsoNetwork.rewardedLoad(context2, data, adapterListener)
        return adapterListener
    }

    companion object {
        /**
         * Fails the request with code 0 and returns false when bidResponse is null; otherwise it
         * returns true without touching the request. Callers must stop loading when it returns
         * false.
         */
        @JvmStatic
        fun hasBidResponse(request: MediationAdRequest): Boolean {
            if ((request as AdRequest).bidResponse == null) {
                request.fail(AdError(0, "Supported requests with Bid response only"))
                return false
            }
            return true
        }
    }
}
