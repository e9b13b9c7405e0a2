// Stand-in for AppLovin MAX's listeners, reward, waterfall info and ad view configuration (com.applovin.mediation),
// an ad SDK Maven Central does not serve. Called members only.
package com.applovin.mediation

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

class MaxReward(val label: String, val amount: Int)

class MaxMediatedNetworkInfo(val name: String, val adapterClassName: String)

/**
 * Only the load state and network are held, unlike MAX, whose response also reports latency,
 * bidding and any error.
 */
class MaxNetworkResponseInfo(val adLoadState: AdLoadState, val mediatedNetwork: MaxMediatedNetworkInfo) {
    enum class AdLoadState { AD_LOAD_NOT_ATTEMPTED, AD_LOADED, FAILED_TO_LOAD }
}

class MaxAdWaterfallInfo(val networkResponses: List<MaxNetworkResponseInfo>)

class MaxAdViewConfiguration private constructor(
    val adaptiveType: AdaptiveType,
    val adaptiveWidth: Int,
    val inlineMaximumHeight: Int,
) {
    enum class AdaptiveType { NONE, ANCHORED, INLINE }

    class Builder {
        private var adaptiveType = AdaptiveType.NONE
        private var adaptiveWidth = -1
        private var inlineMaximumHeight = -1

        fun setAdaptiveType(type: AdaptiveType) = apply { adaptiveType = type }
        fun setAdaptiveWidth(width: Int) = apply { adaptiveWidth = width }
        fun setInlineMaximumHeight(height: Int) = apply { inlineMaximumHeight = height }
        fun build() = MaxAdViewConfiguration(adaptiveType, adaptiveWidth, inlineMaximumHeight)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
