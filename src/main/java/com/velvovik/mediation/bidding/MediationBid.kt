/*
 * Reads one bid from its JSON object on every access. Its notice URLs become ready requests once
 * the auction macros are substituted, with the auction id and currency given at construction.
 */
package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * One bid of an OpenRTB bid response: its price, markup and currency, and its notice URLs with
 * the auction macros filled in.
 */
class MediationBid(val auctionId: String, @JvmField val json: JSONObject, val currency: String) {
    /**
     * A missing price gives 0.0, and a missing adm gives empty markup.
     */
    val price: Double get() = json.optDouble("price", 0.0)
    val markup: String get() = json.optString("adm")

    /** The notice URL under [key] ("nurl", "burl", "lurl"), or null when the bid has none. */
    fun getUrl(key: String, price: Double, clearing: Double, reason: String): String? =
        json.optString(key).takeIf { it.isNotEmpty() }?.let { formatMarkup(it, price, clearing, reason) }

    /** Fills the OpenRTB substitution macros: the clearing price, the price to beat, the loss reason and the ids. */
    fun formatMarkup(text: String, price: Double, clearing: Double, reason: String): String = text
        .replace("\${AUCTION_PRICE}", clearing.toString())
        .replace("\${AUCTION_MIN_TO_WIN}", price.toString())
        .replace("\${AUCTION_LOSS}", reason)
        .replace("\${AUCTION_ID}", auctionId)
        .replace("\${AUCTION_BID_ID}", json.optString("id"))
        .replace("\${AUCTION_IMP_ID}", json.optString("impid"))
        .replace("\${AUCTION_AD_ID}", json.optString("adid"))
        .replace("\${AUCTION_CURRENCY}", currency.ifEmpty { "USD" })
}
