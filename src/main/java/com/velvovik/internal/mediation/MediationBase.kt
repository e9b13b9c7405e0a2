/*
 * Holds one network unit's request, priority and loaded ad for an auction. onAdLoaded stores the
 * ad and passes it to the request. destroy marks the unit closed, then clear drops the ad.
 * Subclasses decide isValid and may extend clear and destroy.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import errors.AdError

/**
 * One network's unit in an auction: the request it loads for, its priority in the auction, and
 * the ad once loaded. A destroyed unit is closed and takes no more notices.
 */
internal abstract class MediationBase(
    @JvmField val data: MediationData,
    @JvmField val adRequest: AdRequest
) {
    @JvmField var ad: BidAd? = null
    @JvmField var priority = 0
    /** The task the unit waits on, if any. */
    @JvmField var pendingTask: Runnable? = null

    /** The id this unit's requests carry. */
    val requestId: String? = java.util.UUID.randomUUID().toString()

    @Volatile private var closed = false

    abstract fun isValid(): Boolean

    fun isClosed(): Boolean = closed

    fun fail(request: AdRequest, error: AdError) {
        request.fail(error)
    }

    /** The ad is loaded for [request]: it is kept and handed on to the request. */
    open fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        // An ad that is not a BidAd leaves ad null but still goes to the request. A request that
        // is not an AdRequest throws ClassCastException.
        this.ad = ad as? BidAd
        (request as AdRequest).onAdLoaded(ad)
    }

    open fun clear() {
        ad = null
    }

    /**
     * An override must call super, or isClosed keeps returning false. Because clear runs here, a
     * subclass's clear runs on destroy too.
     */
    open fun destroy() {
        closed = true
        clear()
    }
}
