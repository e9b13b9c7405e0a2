// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads.MaxAdView), an ad SDK Maven Central does not
// serve. Called members only. A load fills with AppLovin's own ad, shown in a child view; an empty unit id fails.
package com.applovin.mediation.ads

import android.view.View
import android.widget.FrameLayout
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk

/**
 * The context comes from the SDK instance, so this throws before AppLovinSdk.getInstance runs; MAX
 * takes a context argument.
 */
class MaxAdView(
    val adUnitId: String,
    val adFormat: MaxAdFormat,
    val configuration: MaxAdViewConfiguration?,
) : FrameLayout(AppLovinSdk.context()) {
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val extraParameters = HashMap<String, String?>()
    private val localExtraParameters = HashMap<String, Any?>()
    private var placement: String? = null
    private var autoRefresh = true

    fun setPlacement(placement: String?) { this.placement = placement }
    fun setListener(listener: MaxAdViewAdListener?) { this.listener = listener }
    fun setRevenueListener(listener: MaxAdRevenueListener?) { revenueListener = listener }
    fun setExtraParameter(key: String, value: String?) { extraParameters[key] = value }
    fun setLocalExtraParameter(key: String, value: Any?) { localExtraParameters[key] = value }
    fun stopAutoRefresh() { autoRefresh = false }

    /**
     * Fills at once with no request and pays revenue on every load; MAX loads asynchronously.
     */
    fun loadAd() {
        if (adUnitId.isEmpty()) {
            listener?.onAdLoadFailed(adUnitId, MaxError(-5603, "Ad Unit ID is invalid"))
            return
        }
        removeAllViews()
        val content = View(context)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val ad = a3_2(adFormat, adUnitId, content)
        AppLovinSdk.getInstance(context).winningAds += ad
        listener?.onAdLoaded(ad)
        revenueListener?.onAdRevenuePaid(ad)
    }

    fun destroy() {
        listener = null
        revenueListener = null
        removeAllViews()
    }
}
