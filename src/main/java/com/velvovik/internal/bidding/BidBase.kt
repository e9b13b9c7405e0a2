/*
 * Holds the state that bidding ad sources share: expiry time, clearing price and winner id,
 * extras, and a weakly held listener. Bid response and unit id are read and written straight
 * through to the AdRequest. Subclasses supply requestBid, and failBid gives them one path to
 * reject a malformed bid: it logs, lowers priority, sends a loss notice and fails the request.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.adapters.exchange.rendering.loading.WeakReferenceHolder
import com.velvovik.internal.content.UnitLabeledContent
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.mediation.MediationBase
import com.velvovik.internal.mediation.MediationData
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.TorreRiaSource
import errors.AdError
import java.lang.ref.WeakReference
import logging.LogUtils

internal abstract class BidBase(data: MediationData, request: AdRequest)
    : MediationBase(data, request), BidAd {

    @JvmField var expireTime = 0L
    @JvmField var clearingPrice = 0.0
    /**
     * notifyWin replaces this with the id of the adapter that reported the highest win price.
     */
    @JvmField var clearingReason = 33

    final override val bidResponse: String?
        get() = adRequest.bidResponse

    override var creativeId: String?
        get() {
            return ad?.creativeId
        }
        set(value) {
            ad?.creativeId = value
        }

    @JvmField var extrasContent: UnitLabeledContent? = null

    final override var unitId: String
        get() = adRequest.unitId
        set(value) {
            adRequest.unitId = value
        }

    final override var extras: TorreRiaSource?
        get() = extrasContent
        set(value) { extrasContent = value as UnitLabeledContent? }

    /**
     * The listener is held through a WeakReference, so this returns null once the listener has
     * been collected, and callers must keep their own strong reference.
     */
    final override fun getListener(): MediationAdListener? = listenerRef.reference?.get() as MediationAdListener?

    fun setListener(value: MediationAdListener?) {
        listenerRef.reference = WeakReference(value)
    }

    final override val penaltySeconds
        get() = data.manager.getConfig().getInt(0, "bid_penalty_sec")

    override val isExpired
        get() = !isValid()

    final override val validAd: MediationAd?
        get() = if (isValid()) this else null

    @JvmField val listenerRef = WeakReferenceHolder(null)

    abstract fun requestBid(mainRequest: AdRequest, auctionId: String, price: Double)

    /**
     * Causes 3, 9, 7 and 10 get fixed messages; any other code is embedded in a generic message.
     */
    fun failBid(cause: Int) {
        val reason = when (cause) {
            3 -> "Invalid Bid response"
            9 -> "Missing bid price"
            7 -> "Missing ad markup"
            10 -> "Missing minimum data, or invalid currency"
            else -> "Invalid bid with reason $cause"
        }
        LogUtils.log(this, "Failed: $reason", Log.DEBUG)
        priority = 2
        notifyLoss(0.0, cause, 33)
        fail(adRequest, AdError(0, reason))
    }
}
