package app.ads3

import ads.interstitial.AdPlatform as AdsPlatform

/**
 * State for each banner ad in UI
 */
data class AdBannerState(
    /** The ads platform instance */
    val adPlatform: AdsPlatform,

    /** The ad unit id */
    val adUnitId: String,
)
