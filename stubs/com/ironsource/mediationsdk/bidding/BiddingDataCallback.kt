// Stand-in for ironSource's BiddingDataCallback (not on Maven Central): the bidding-token answer.
package com.ironsource.mediationsdk.bidding

interface BiddingDataCallback {
    fun onSuccess(biddingData: Map<String, Any>)
    fun onFailure(error: String)
}
