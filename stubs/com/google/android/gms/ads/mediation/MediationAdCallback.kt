// Stand-in for the Google Mobile Ads SDK's mediation ad callbacks (see MobileAds.kt): called members only.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

interface MediationAdCallback {
    fun onAdOpened()
}

interface MediationAppOpenAdCallback : MediationAdCallback {
    fun onAdFailedToShow(error: AdError)
}

interface MediationInterstitialAdCallback : MediationAdCallback {
    fun onAdFailedToShow(error: AdError)
}

interface MediationRewardedAdCallback : MediationAdCallback {
    fun onAdFailedToShow(error: AdError)
    fun onVideoStart()
    fun onVideoComplete()
    fun onUserEarnedReward()
}
