// Stand-in for the Google Mobile Ads SDK mediation listener (see MobileAds.kt).
package com.google.android.gms.ads.mediation

import com.google.ads.mediation.AbstractAdViewAdapter

interface MediationInterstitialListener {
    fun onAdClosed(adapter: AbstractAdViewAdapter)
    fun onAdOpened(adapter: AbstractAdViewAdapter)
}
