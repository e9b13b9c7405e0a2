/*
 * Starts a Bigo rewarded-video load in its constructor. It builds a request for the zone with an
 * optional bid, attaches the mediation extension, and has a RewardVideoAdLoader report back to
 * this object. createAd wraps a returned ad in BigoRewardedAd, and deliverAd hands it to
 * AdRequest.onAdLoaded.
 */
package com.velvovik.adapters.bigo

import bigoutils.buildMediationExtension
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationRequestCallback
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest

class BigoRewardedRequest(request: MediationRequestCallback) : BigoBaseRequest(request) {

    init {
        val adRequest = request as AdRequest
        // The cast keeps the rewarded builder type for the later withBid and build calls.
        val builder = RewardVideoAdRequest.Builder().withSlotId(adRequest.zoneId) as RewardVideoAdRequest.Builder
        // A null or empty token leaves the request keyed by slot id alone.
        adRequest.adToken?.let { bid ->
            if (bid.isNotEmpty()) {
                builder.withBid(bid)
            }
        }
        val loader = RewardVideoAdLoader.Builder().withAdLoadListener(this)
            .withExt(request.buildMediationExtension())
            .build()
        loader.loadAd(builder.build())
    }

    override fun deliverAd(request: MediationAdRequest, ad: MediationAd) {
        (request as AdRequest).onAdLoaded(ad as BigoRewardedAd)
    }

    override fun createAd(ad: Ad): MediationAd {
        return BigoRewardedAd(ad as RewardVideoAd)
    }
}
