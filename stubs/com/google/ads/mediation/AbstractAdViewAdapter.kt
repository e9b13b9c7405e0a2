// Stand-in for the Google Mobile Ads SDK mediation adapter base (see com/google/android/gms/ads/MobileAds.kt).
package com.google.ads.mediation

abstract class AbstractAdViewAdapter
