// Stand-in for the Google Mobile Ads SDK reward item (see MobileAds.kt).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
