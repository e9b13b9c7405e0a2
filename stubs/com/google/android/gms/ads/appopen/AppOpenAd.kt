// Stand-in for the Google Mobile Ads SDK app-open ad (see MobileAds.kt).
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError

class AppOpenAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        /**
         * Context and request go unused, unlike Mobile Ads, which loads with both.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            deliver(adUnitId, { AppOpenAd(adUnitId) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}
