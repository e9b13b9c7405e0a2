// Stand-in for the Google Mobile Ads SDK interstitial ad (see MobileAds.kt).
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    companion object {
        /**
         * Context and request go unused, unlike Mobile Ads, which loads with both.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            deliver(adUnitId, { InterstitialAd(adUnitId) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
