/*
 * Starts a Bigo splash load in its constructor. The SplashAdRequest carries the zone as slot id,
 * the app's logo resource from its ApplicationInfo, the app name from the request's app config,
 * and an optional bid. A SplashAdLoader with the mediation extension reports back to this object.
 * createAd wraps the returned ad in BigoSplashAd, and deliverAd hands it to AdRequest.onAdLoaded.
 */
package com.velvovik.adapters.bigo

import bigoutils.buildMediationExtension
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationRequestCallback
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

class BigoSplashRequest(request: MediationRequestCallback) : BigoBaseRequest(request) {

    init {
        val adRequest = request as AdRequest
        // applicationInfo.logo is a resource id, and it is 0 when the manifest declares no logo.
        val builder = SplashAdRequest.Builder()
            .withSlotId(adRequest.zoneId)
            .withAppLogo(GlobalSettings.adContext.getContext().applicationInfo.logo)
            .withAppName(request.getAppConfig().appName)
        // The bid is added only when the token is present and non-empty.
        adRequest.adToken?.let { bid ->
            if (bid.isNotEmpty()) {
                builder.withBid(bid)
            }
        }
        val loader = SplashAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(request.buildMediationExtension())
            .build()
        loader.loadAd(builder.build())
    }

    override fun deliverAd(request: MediationAdRequest, ad: MediationAd) {
        (request as AdRequest).onAdLoaded(ad as BigoSplashAd)
    }

    override fun createAd(ad: Ad): MediationAd {
        return BigoSplashAd(ad as SplashAd)
    }
}
