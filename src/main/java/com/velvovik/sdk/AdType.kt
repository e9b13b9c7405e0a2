/*
 * Lists the ad formats with a family id and a flag bit, so callers can group formats by family and
 * test them against a bitmask of supported formats.
 */
package com.velvovik.sdk

/**
 * Ad formats. [typeId] is the format family (0 banners, 1 interstitial, 2 rewarded, 3 native, 4 app open) and
 * [maskReason] its bit in an adapter's format flags.
 */
enum class AdType(val typeId: Int, val maskReason: Int) {
    /**
     * The three banner variants share family 0 and bit 1, so neither check can tell them apart.
     */
    BANNER(0, 1),
    INLINE_BANNER(0, 1),
    MEDIUM_RECTANGLE(0, 1),
    INTERSTITIAL(1, 2),
    REWARDED(2, 4),
    NATIVE(3, 8),
    APP_OPEN(4, 16);

    fun isBannerType(): Boolean = typeId == 0

    fun isBannerFormat(): Boolean = isBannerType()

    val isFullscreen: Boolean get() = typeId == 1 || typeId == 2 || typeId == 4

    val code: Int get() = typeId

    /** The prefix of this format's keys in a request's settings. */
    fun key(): String = name.lowercase()
}
