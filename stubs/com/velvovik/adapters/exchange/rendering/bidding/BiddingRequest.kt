// Stand-in for the exchange's winning bid as its renderer takes it (part of the ad SDK, not in the tree): the OpenRTB
// bid's markup ("adm") and size ("w", "h"); VAST markup makes it a video bid.
package com.velvovik.adapters.exchange.rendering.bidding

import org.json.JSONObject

class BiddingRequest(bid: JSONObject) {
    val markup: String = bid.optString("adm")
    var width = bid.optInt("w")
    var height = bid.optInt("h")
    val isVideo = markup.trimStart().startsWith("<VAST")
}

/** An exchange bridge that renders a bid it was given. */
interface BiddingAdapter
