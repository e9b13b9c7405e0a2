// Stand-in for AppLovin MAX's internal full-screen ads (MaxFullscreenAdImpl, MaxRewardedAdImpl), an ad SDK Maven
// Central does not serve. Called members only. A load fills with AppLovin's own ad (an empty unit id fails); a show
// needs an activity and reports the ad displayed and paid, and a rewarded one its reward.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk

open class MaxFullscreenAdImpl(
    val adUnitId: String,
    val adFormat: MaxAdFormat,
    private val activitySupplier: a_2,
    val label: String,
    private val sdk: AppLovinSdk,
    context: Context,
) {
    /** Gives the activity a show falls back on. */
    interface a_2 {
        fun getActivity(): Activity?
    }

    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val extraParameters = HashMap<String, String?>()
    private var loaded: a3_2? = null

    fun setListener(listener: MaxAdListener?) { this.listener = listener }
    fun setRevenueListener(listener: MaxAdRevenueListener?) { revenueListener = listener }
    fun setExtraParameter(key: String, value: String?) { extraParameters[key] = value }

    fun loadAd() {
        if (adUnitId.isEmpty()) {
            listener?.onAdLoadFailed(adUnitId, MaxError(-5603, "Ad Unit ID is invalid"))
            return
        }
        val ad = a3_2(adFormat, adUnitId, null)
        loaded = ad
        sdk.winningAds += ad
        listener?.onAdLoaded(ad)
    }

    fun showAd(placement: String?, customData: String?, activity: Activity?) {
        val ad = loaded
        if (ad == null || (activity ?: activitySupplier.getActivity()) == null) {
            listener?.onAdDisplayFailed(ad ?: a3_2(adFormat, adUnitId, null), MaxError(-24, "Ad not ready to show"))
            return
        }
        loaded = null
        // No onAdHidden ever follows here, though MAX reports onAdHidden when a shown full-screen
        // ad is closed.
        listener?.onAdDisplayed(ad)
        revenueListener?.onAdRevenuePaid(ad)
        onShown(ad, listener)
    }

    protected open fun onShown(ad: a3_2, listener: MaxAdListener?) {}

    fun destroy() {
        loaded = null
        listener = null
        revenueListener = null
    }

    companion object {
        /** A show step whose SDK-internal work does not show from the call (SwitchTask kind 12): empty. */
        @JvmStatic fun r(self: MaxFullscreenAdImpl, activity: Activity, context: Context, step: com.applovin.impl.i_2) {}

        /** The deferred show (SwitchTask kind 13). */
        @JvmStatic fun m(self: MaxFullscreenAdImpl, placement: String, customData: String, activity: Activity) =
            self.showAd(placement, customData, activity)
    }
}

class MaxRewardedAdImpl(
    adUnitId: String,
    adFormat: MaxAdFormat,
    activitySupplier: a_2,
    label: String,
    sdk: AppLovinSdk,
    context: Context,
) : MaxFullscreenAdImpl(adUnitId, adFormat, activitySupplier, label, sdk, context) {
    /** The video plays to its end: the user earns the reward. */
    override fun onShown(ad: a3_2, listener: MaxAdListener?) {
        (listener as? MaxRewardedAdListener)?.onUserRewarded(ad, MaxReward("", 0))
    }
}
