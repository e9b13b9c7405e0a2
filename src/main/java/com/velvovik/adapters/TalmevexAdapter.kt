/*
 * Connects the mediation layer to the Talmevex SDK: it starts the SDK, forwards privacy flags to
 * it, and loads banner, interstitial and rewarded ads by placement id. initAds pushes the current
 * privacy settings first and then calls Talmevex.initialize with the adapter itself as the
 * listener. The SDK's success or failure therefore comes back through onInitSuccess and onInitFail
 * to the stored init request. Each load builds a TalmevexAdLoadListener that is both the SDK load
 * callback and the handle returned to the caller, and fetchAdBid routes a bid request to one of
 * the three loadAd overloads by ad type.
 */
package com.velvovik.adapters

import errors.AdError
import com.velvovik.adapters.talmevex.TalmevexAdLoadListener
import com.velvovik.internal.content.AdapterInitRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.internal.services.PrivacyInfo
import com.velvovik.mediation.MediationPrivacy
import com.velvovik.mediation.core.MediationAdHandle
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerRequest
import com.velvovik.mediation.core.MediationBidRequest
import com.velvovik.mediation.core.MediationInitRequest
import com.velvovik.mediation.core.MediationInterstitialRequest
import com.velvovik.mediation.core.MediationRewardedRequest
import com.talmevex.adsdk.Talmevex
import com.talmevex.adsdk.api.AdActivity
import com.talmevex.adsdk.api.InitConfig
import com.talmevex.adsdk.api.banner.BannerAdLoad
import com.talmevex.adsdk.api.banner.BannerAdLoader
import com.talmevex.adsdk.api.interstitial.InstlAdLoad
import com.talmevex.adsdk.api.interstitial.InstlAdLoader
import com.talmevex.adsdk.api.reward.RwdAdLoad
import com.talmevex.adsdk.api.reward.RwdAdLoader
import org.json.JSONException

/**
 * Adapter for the Talmevex SDK. It implements InitListener, so the SDK reports the init outcome
 * back through onInitSuccess and onInitFail.
 */
class TalmevexAdapter : MediationAdapter(), Talmevex.InitListener {

    override fun getAdapterVersion(): String {
        return "1.2.0.2"
    }

    override fun getSDKVersion(): String {
        return Talmevex.getSDKVersionName()
    }

    override fun getActivityClass(): Class<*> {
        return AdActivity::class.java
    }

    override fun initAds(request: MediationInitRequest) {
        // A null app id ends init here without calling Talmevex.initialize and without reporting
        // success or an error to the request.
        val appId = (request as AdapterInitializer).getAppId() ?: return
        val config = InitConfig.Builder()
            .setAppId(appId)
            .build()
        // Privacy flags are pushed before initialize, so the SDK starts with the current consent
        // settings.
        onUserPrivacyChanged(GlobalSettings.privacyInfo)
        Talmevex.initialize(GlobalSettings.instance.context(), config, this)
    }

    override fun isInitialized(): Boolean {
        return Talmevex.isInitialized()
    }

    override fun supportBidding(): Int {
        return 1063
    }

    @Throws(JSONException::class)
    override fun loadAd(request: MediationBannerRequest): MediationAdHandle? {
        // Banner requests with sizeType 3 are handed to the base class and get no handle; every
        // other size goes to the Talmevex banner loader.
        if ((request as BannerRequest).sizeType == 3) {
            super.loadAd(request)
            return null
        }
        // The same listener object receives the SDK load callbacks and is returned as the ad
        // handle, so the caller follows the load through it.
        val adLoadListener = TalmevexAdLoadListener(request)
        val adLoader = BannerAdLoader.Builder()
            .withAdLoadCallback(adLoadListener)
            .build()
        val loadAd = BannerAdLoad.Builder()
            .withPlacementId((request as AdRequest).placementId)
            .build()
        adLoader.loadAd(loadAd)
        return adLoadListener
    }

    override fun loadAd(request: MediationInterstitialRequest): MediationAdHandle {
        val adLoadListener = TalmevexAdLoadListener(request)
        val adLoader = InstlAdLoader.Builder()
            .withAdLoadCallback(adLoadListener)
            .build()
        val loadAd = InstlAdLoad.Builder()
            .withPlacementId((request as AdRequest).placementId)
            .build()
        adLoader.loadAd(loadAd)
        return adLoadListener
    }

    override fun loadAd(request: MediationRewardedRequest): MediationAdHandle {
        val adLoadListener = TalmevexAdLoadListener(request)
        val adLoader = RwdAdLoader.Builder()
            .withAdLoadCallback(adLoadListener)
            .build()
        val loadAd = RwdAdLoad.Builder()
            .withPlacementId((request as AdRequest).placementId)
            .build()
        adLoader.loadAd(loadAd)
        return adLoadListener
    }

    @Throws(JSONException::class)
    override fun fetchAdBid(request: MediationBidRequest): MediationAdHandle? {
        // Banner types are checked first, then typeId 1 for interstitial and 2 for rewarded; a
        // request that matches none goes to the base implementation and yields null.
        if ((request as AdRequest).adType.isBannerType()) {
            return loadAd(request as MediationBannerRequest)
        }
        if (request.adType.typeId == 1) {
            return loadAd(request as MediationInterstitialRequest)
        }
        if (request.adType.typeId == 2) {
            return loadAd(request as MediationRewardedRequest)
        }
        super.fetchAdBid(request)
        return null
    }

    override fun onInitSuccess() {
        (super.getInitRequest() as AdapterInitializer).onInitSuccess()
    }

    /**
     * Only the message reaches the AdError; the numeric code from the SDK is not passed on.
     */
    override fun onInitFail(code: Int, message: String?) {
        (super.getInitRequest() as AdapterInitializer).onError(AdError(message))
    }

    /**
     * Each of the three settings is forwarded only when it is non-null, so an unset value leaves
     * the SDK's current flag unchanged.
     */
    override fun onUserPrivacyChanged(privacy: MediationPrivacy) {
        val privacyInfo = privacy as PrivacyInfo
        val privateFlag = privacyInfo.getChildDirected()
        if (privateFlag != null) {
            // The init request is required to be an AdapterInitRequest before a flag is applied
            super.getInitRequest() as AdapterInitRequest
            Talmevex.setDirectToChildFlag(GlobalSettings.instance.context(), privateFlag)
        }
        // The value under key 33 is passed to setGDPRFlag only when it is set.
        val privateFlag2 = privacyInfo.getFlag(33)
        if (privateFlag2 != null) {
            super.getInitRequest() as AdapterInitRequest
            Talmevex.setGDPRFlag(GlobalSettings.instance.context(), privateFlag2)
        }
        val privateFlag3 = privacyInfo.getCcpaOptOut()
        if (privateFlag3 != null) {
            super.getInitRequest() as AdapterInitRequest
            // The SDK receives the inverse of the opt-out: a CCPA opt-out of true is passed as
            // false, and false as true.
            Talmevex.setCCPAFlag(GlobalSettings.instance.context(), !privateFlag3)
        }
    }
}
