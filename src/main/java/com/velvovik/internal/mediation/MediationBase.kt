package com.velvovik.internal.mediation

import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.core.BidAd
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

    @Volatile private var closed = false

    abstract fun isValid(): Boolean

    fun isClosed(): Boolean = closed

    fun fail(request: AdRequest, error: AdError) {
        request.fail(error)
    }

    open fun clear() {
        ad = null
    }

    open fun destroy() {
        closed = true
        clear()
    }
}
