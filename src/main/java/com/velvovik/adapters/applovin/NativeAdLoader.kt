/*
 * Loads native ads through MAX's MaxNativeAdLoaderImpl and turns each loaded MaxAd into an
 * ApplovinNativeAd. The request field holds the pending request: a load success or failure
 * consumes it by setting it to null, and a result that arrives with no pending request is
 * destroyed. Delivered ads are kept as weak references under lock, so later MAX callbacks for
 * revenue, clicks and expiry reach the matching wrapper through findNativeAd. updateRequest
 * replaces the pending request and sets placement and local parameters, while load only starts the
 * MAX load.
 */
package com.velvovik.adapters.applovin

import bridge.AppLovinSdkAccess
import com.applovin.impl.a3_2
import com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.AppLovinHelper.Companion.getFalseExtraKeys
import com.velvovik.adapters.applovin.AppLovinHelper.Companion.getTrueExtraKeys
import com.velvovik.adapters.applovin.AppLovinHelper.Companion.toAdError
import com.velvovik.adapters.applovin.core.AppLovinAdUtils
import com.velvovik.adapters.applovin.core.AppLovinWrappedNativeAd
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationAdProvider
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAdSource
import com.velvovik.mediation.core.NativeRequest
import errors.AdError
import logging.LogUtils
import java.lang.ref.WeakReference

class NativeAdLoader(request: NativeRequest) : MaxNativeAdListener(), MaxAdRevenueListener,
    MediationAdSource, MediationAdProvider {

    /**
     * The cast requires the constructor to receive a NativeAdRequest; any other type throws
     * ClassCastException.
     */
    val placement = (request as NativeAdRequest).unitId
    var request: NativeRequest? = request
    /**
     * Weak references let wrappers be garbage collected even though this loader tracks them;
     * cleared entries are pruned in findNativeAd.
     */
    val weakAds = ArrayList<WeakReference<ApplovinNativeAd>>()
    val lock = Any()
    /**
     * Built from the context held by GlobalSettings, with the request's unit id as the ad unit.
     */
    val loaderImpl: MaxNativeAdLoaderImpl = run {
        val instance = AppLovinSdk.getInstance(GlobalSettings.contextService.getContext())
        val sdk = AppLovinSdkAccess.getSdkCore(instance)
        MaxNativeAdLoaderImpl(placement, sdk)
    }

    init {
        loaderImpl.setRevenueListener(this)
        loaderImpl.setNativeAdListener(this)
        // Sets one fixed parameter, then each key listed in the request's true and false extras.
        loaderImpl.setExtraParameter("disable_auto_retries", "true")
        getTrueExtraKeys(request)?.forEach {
            loaderImpl.setExtraParameter(it, "true")
        }
        getFalseExtraKeys(request)?.forEach {
            loaderImpl.setExtraParameter(it, "false")
        }
    }

    fun findNativeAd(maxAd: MaxAd): ApplovinNativeAd? {
        var found: ApplovinNativeAd? = null
        // Searching and pruning take the same lock as the add in onNativeAdLoaded, so the list is
        // only changed under the lock.
        synchronized(lock) {
            // Drops references to collected ads while searching
            weakAds.removeAll {
                val nativeAd = it.get()
                // Matches by MaxAd equality; a destroyed wrapper has maxAd null and is therefore
                // never found.
                if (nativeAd != null && nativeAd.maxAd == maxAd) {
                    found = nativeAd
                }
                nativeAd == null
            }
        }
        return found
    }

    override fun updateRequest(adRequest: NativeAdRequest) {
        request = adRequest
        adRequest.getExtraString("cas_placement")?.let {
            loaderImpl.setPlacement(it)
        }
        loaderImpl.setLocalExtraParameter("admob_ad_choices_placement", adRequest.adChoicesPlacement)
        loaderImpl.setLocalExtraParameter("cas_mute", adRequest.isMuted())
    }

    override fun load(adRequest: AdRequest) {
        loaderImpl.loadAd(null)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Revenue for an ad with no live wrapper is ignored. Otherwise, ad info is refreshed from
        // the MaxAd before the listener is notified.
        val maxNativeAd = findNativeAd(ad) ?: return
        val maxWrappedNativeAd = ad.nativeAd as? AppLovinWrappedNativeAd

        AppLovinAdUtils.setupAdInfo(maxNativeAd, ad, maxWrappedNativeAd?.content, null)
        maxNativeAd.listener?.onAdRevenuePaid(maxNativeAd)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        findNativeAd(ad)?.let { it.listener?.onAdClicked(it) }
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        findNativeAd(ad)?.let { it.listener?.onAdExpired(it) }
    }

    override fun onNativeAdLoadFailed(id: String, error: MaxError) {
        // Only the first outcome for a pending request is reported; clearing the request makes
        // later results for it ignored.
        val request = request ?: return
        this.request = null
        (request as NativeAdRequest).onAdFailedToLoad(error.toAdError())
        error.waterfall
    }

    override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
        val _request = request
        // A load result with no pending request is destroyed at once instead of being kept.
        if (_request == null) {
            loaderImpl.destroy(ad)
            return
        }
        request = null

        if (maxNativeAdView != null) {
            LogUtils.logForLevel(_request, "Loaded template ad", 5)
        }

        // A load without native assets is reported as a failure, and the ad is destroyed.
        val rawAdInfo = ad.nativeAd
        if (rawAdInfo == null) {
            AppLovinAdUtils.notifyLoadFailed(
                _request,
                ad,
                AdError(0, "Loaded but Ad assets is nil")
            )
            loaderImpl.destroy(ad)
            return
        }

        val mediationAd = ApplovinNativeAd(rawAdInfo, ad, this)
        val wrappedAd = AppLovinAdUtils.getWrappedContent(ad)

        AppLovinAdUtils.setupAdInfo(mediationAd, ad, wrappedAd, _request)

        // For wrapped content, the ad is passed to removeWinningAd when it is an a3_2 and the
        // shared SDK is available.
        if (wrappedAd != null) {
            (ad as? a3_2)?.let { winningAd ->
                AppLovinAdUtils.sdk?.let { AppLovinSdkAccess.removeWinningAd(it, winningAd) }
            }
        }
        // The wrapper is tracked before onAdLoaded, so callbacks from that point on can find it.
        synchronized(lock) {
            weakAds.add(WeakReference(mediationAd))
        }
        (_request as NativeAdRequest).onAdLoaded(mediationAd)
        ad.waterfall
    }
}
