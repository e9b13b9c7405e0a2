/*
 * Starts a Bigo banner load as soon as an instance is constructed. init treats the request as both
 * AdRequest and BannerRequest and builds a BannerAdRequest for the zone, with sizes chosen from
 * the banner settings and an optional bid. It then starts a BannerAdLoader that reports back to
 * this object. createAd wraps a returned SDK ad in BigoBannerAd, and deliverAd passes that wrapper
 * to BannerRequest.loadAd.
 */
package com.velvovik.adapters.bigo

import bigoutils.buildMediationExtension
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest

class BigoBannerRequest(request: MediationRequest) : BigoBaseRequest(request) {

    init {
        // These casts throw ClassCastException if the request is not an AdRequest and a
        // BannerRequest.
        val adRequest = request as AdRequest
        val builder = BannerAdRequest.Builder().withSlotId(adRequest.zoneId)
        val bannerRequest = request as BannerRequest
        // Size type 2 is the medium rectangle
        if (bannerRequest.sizeType == 2) {
            builder.withAdSizes(AdSize.MEDIUM_RECTANGLE)
        } else if (bannerRequest.adSize.isAdaptive() || bannerRequest.adSize.isInline()) {
            builder.withAdSizes(
                AdSize.getAdaptiveAdSize(GlobalSettings.adContext.getContext(), bannerRequest.adSize.width),
                AdSize.BANNER
            )
        } else {
            builder.withAdSizes(AdSize.BANNER)
        }
        // A null or empty token loads by slot id alone.
        adRequest.adToken?.let { bid ->
            if (bid.isNotEmpty()) {
                builder.withBid(bid)
            }
        }
        // The loader carries the mediation extension built from the request, and sends load
        // results to this object.
        val loader = BannerAdLoader.Builder().withAdLoadListener(this)
            .withExt(request.buildMediationExtension())
            .build()
        loader.loadAd(builder.build())
    }

    override fun deliverAd(request: MediationAdRequest, ad: MediationAd) {
        (request as BannerRequest).loadAd(ad as BigoBannerAd)
    }

    override fun createAd(ad: Ad): MediationAd {
        return BigoBannerAd(ad as BannerAd)
    }
}
