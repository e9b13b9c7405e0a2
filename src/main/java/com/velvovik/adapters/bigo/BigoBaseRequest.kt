/*
 * Bigo calls onAdLoaded or onError on this listener. On success the subclass turns the Bigo Ad
 * into a mediation ad with createAd and hands it on with deliverAd. Errors are mapped and fail the
 * request, which must then be an AdRequest.
 */
package com.velvovik.adapters.bigo

import bigoutils.mapBigoError
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdHandle
import com.velvovik.mediation.core.MediationAdRequest
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener

/** One Bigo load, the handle the adapter gives for it: the subclass starts it; the loaded Bigo ad is wrapped and delivered to the request. */
abstract class BigoBaseRequest(private val request: MediationAdRequest) : AdLoadListener<Ad>, MediationAdHandle {

    abstract fun deliverAd(request: MediationAdRequest, ad: MediationAd)

    abstract fun createAd(ad: Ad): MediationAd

    override fun onAdLoaded(ad: Ad) {
        deliverAd(request, createAd(ad))
    }

    override fun onError(error: AdError) {
        (request as AdRequest).fail(mapBigoError(error))
    }
}
