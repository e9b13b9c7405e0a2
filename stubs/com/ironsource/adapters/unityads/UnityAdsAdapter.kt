// Stand-in for ironSource's Unity Ads adapter (not on Maven Central): hands a Unity token to the bidding callback.
package com.ironsource.adapters.unityads

import com.ironsource.mediationsdk.bidding.BiddingDataCallback

object UnityAdsAdapter {
    @JvmStatic
    fun e(callback: BiddingDataCallback, token: String?) {
        if (token == null) callback.onFailure("No token") else callback.onSuccess(mapOf("token" to token))
    }
}
