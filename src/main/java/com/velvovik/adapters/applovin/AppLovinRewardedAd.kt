/*
 * Rewarded variant of the fullscreen adapter: it builds a MAX rewarded ad for the unit and
 * forwards the user's reward to its listener. The constructor passes its format to the base class,
 * but createAd always uses MaxAdFormat.REWARDED.
 */
package com.velvovik.adapters.applovin

import android.content.Context
import bridge.AppLovinSdkAccess
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.ads.MaxRewardedAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.sdk.AppLovinSdk

class AppLovinRewardedAd(format: MaxAdFormat) : AppLovinFullscreenAdapter(format) {

    override fun createAd(application: Context, unitId: String): MaxFullscreenAdImpl {
        val format = MaxAdFormat.REWARDED
        return MaxRewardedAdImpl(
            unitId,
            format,
            this,
            format.label,
            AppLovinSdkAccess.getSdkCore(AppLovinSdk.getInstance(application)),
            application
        )
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listener?.onAdRewarded(this)
    }
}
