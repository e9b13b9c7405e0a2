/*
 * Extends MediationAd with what an auction needs of a bid's ad: its markup, ids, expiry and
 * penalty, plus notifyWin and notifyLoss to report the auction's outcome.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdRequest

/** An ad won by a bid: the markup it holds, its expiry, and the win and loss notices. */
internal interface BidAd : MediationAd {
    val bidResponse: String?
    var creativeId: String?
    var unitId: String
    var extras: TorreRiaSource?
    val penaltySeconds: Int
    val isExpired: Boolean
    val validAd: MediationAd?
    var revenuePrecision: Int

    fun notifyLoss(winPrice: Double, cause: Int, winnerId: Int)
    fun notifyWin(winner: AdRequest, winPrice: Double, adapter: Int)
}
