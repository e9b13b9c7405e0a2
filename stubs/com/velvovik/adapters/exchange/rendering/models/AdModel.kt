// Stand-in for the exchange renderer's model of a rendered ad (part of the ad SDK, not in the tree).
package com.velvovik.adapters.exchange.rendering.models

import com.velvovik.adapters.exchange.rendering.bidding.BiddingRequest

class AdModel(val bidding: BiddingRequest) {
    var asRewarded = false
    var requestId: String? = null

    /** The creative's size, from the bid. */
    fun creative() = Creative(bidding.width, bidding.height)

    class Creative(val width: Int, val height: Int)
}
