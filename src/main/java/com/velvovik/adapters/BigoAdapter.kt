/*
 * Connects the Bigo Ads SDK to the mediation. initAds starts the SDK with the app id from the init
 * request and registers this adapter as the listener, and onInitialized reports success back to
 * that same request. Each loadAd wraps its request in a Bigo request object, which is returned as
 * the load's handle. fetchAdBid routes a won bid through the loadAd for its format. Banner,
 * rewarded and app open are the formats handled here.
 */
package com.velvovik.adapters

import com.velvovik.adapters.bigo.BigoBannerRequest
import com.velvovik.adapters.bigo.BigoRewardedRequest
import com.velvovik.adapters.bigo.BigoSplashRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationAdHandle
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenRequest
import com.velvovik.mediation.core.MediationBannerRequest
import com.velvovik.mediation.core.MediationBidRequest
import com.velvovik.mediation.core.MediationInitRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestCallback
import com.velvovik.mediation.core.MediationRewardedRequest
import com.velvovik.sdk.AdType
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

/**
 * Adapter for the Bigo Ads SDK. Each load hands the request to its Bigo request class, which loads
 * by the placement id and, after a won bid, by the bid too; it is also the load's handle.
 */
class BigoAdapter : MediationAdapter(), BigoAdSdk.InitListener {

    override fun getAdapterVersion(): String {
        // A fixed adapter version, reported separately from the SDK version that getSDKVersion
        // reads from BigoAdSdk.
        return "5.1.0.0"
    }

    override fun getSDKVersion(): String {
        return BigoAdSdk.getSDKVersionName()
    }

    /** The SDK shows its ads over the app's own activity. */
    override fun getActivityClass(): Class<*>? {
        return null
    }

    override fun initAds(request: MediationInitRequest) {
        // Without an app id the initializer has already failed with its configuration error.
        val appId = (request as AdapterInitializer).getAppId() ?: return
        // The SDK gets the context held by GlobalSettings. Because this adapter is passed as the
        // InitListener, completion arrives in onInitialized.
        BigoAdSdk.initialize(GlobalSettings.instance.context(), AdConfig.Builder().setAppId(appId).build(), this)
    }

    override fun isInitialized(): Boolean {
        return BigoAdSdk.isInitialized()
    }

    /** Bigo bids through its server-side source (BigoBiddingSource) for the formats loaded here. */
    override fun supportBidding(): Int {
        // Combines the three formats' maskReason values with a bitwise or; the bits of any other
        // format are left out.
        return AdType.BANNER.maskReason or AdType.REWARDED.maskReason or AdType.APP_OPEN.maskReason
    }

    override fun loadAd(request: MediationBannerRequest): MediationAdHandle {
        // The banner request must also be a MediationRequest, or the cast throws
        // ClassCastException.
        return BigoBannerRequest(request as MediationRequest)
    }

    override fun loadAd(request: MediationRewardedRequest): MediationAdHandle {
        // The rewarded request must also be a MediationRequestCallback, or the cast throws.
        return BigoRewardedRequest(request as MediationRequestCallback)
    }

    override fun loadAd(request: MediationAppOpenRequest): MediationAdHandle {
        // The app-open request must also be a MediationRequestCallback, as for rewarded.
        return BigoSplashRequest(request as MediationRequestCallback)
    }

    /** A won bid loads as its format does; the Bigo request passes the bid on. */
    override fun fetchAdBid(request: MediationBidRequest): MediationAdHandle? {
        // Every bid request passed here must be an AdRequest, which is where its adType comes
        // from.
        val format = (request as AdRequest).adType
        // Any format other than banner, rewarded or app open falls through to the base class's
        // fetchAdBid.
        return when {
            // isBannerType sends every banner variant down this path, and the bid request is cast
            // to the matching load request type.
            format.isBannerType() -> loadAd(request as MediationBannerRequest)
            format == AdType.REWARDED -> loadAd(request as MediationRewardedRequest)
            format == AdType.APP_OPEN -> loadAd(request as MediationAppOpenRequest)
            else -> super.fetchAdBid(request)
        }
    }

    /**
     * Casts the base class's init request to AdapterInitializer, the same type initAds cast it to,
     * and reports success on it.
     */
    override fun onInitialized() {
        (super.getInitRequest() as AdapterInitializer).onInitSuccess()
    }
}
