package app.ads3

import app.platform.AdsPlatform

/**
 * State for each banner ad in UI
 */
data class AdBannerState(
    /** The ads platform instance */
    val adsPlatform: AdsPlatform,

    /** The ad unit id */
    val adUnitId: String,
)
