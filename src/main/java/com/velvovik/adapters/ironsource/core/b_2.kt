/*
 * Entry point for a LevelPlay custom ad unit. It picks the CAS format from the listener type,
 * reads the unit's casId and starts a CAS load whose results go to a new d_2 translator.
 */
package com.velvovik.adapters.ironsource.core

import com.ironsource.mediationsdk.adunit.adapter.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.velvovik.host.MediationCore
import com.velvovik.sdk.AdType

/** Loads a CAS ad for a LevelPlay custom ad unit. */
internal object b_2 {
    /**
     * The CAS id comes from the unit's "casId" setting and the format from the listener kind; the
     * holder gets the translator once the ad is loaded.
     */
    @JvmStatic
    fun d(data: AdData, holder: c_2, listener: AdapterAdListener) {
        // Any listener that is neither a banner nor a rewarded listener loads an interstitial.
        val format = when (listener) {
            is BannerAdListener -> AdType.BANNER
            is RewardedVideoAdListener -> AdType.REWARDED
            else -> AdType.INTERSTITIAL
        }
        val casId = data.getString("casId")
        if (casId.isNullOrEmpty()) {
            // A missing or empty casId fails at once with code 10, and no load starts.
            listener.onAdLoadFailed(10, "casId is not configured")
            return
        }
        MediationCore.load(casId, format, null, d_2(holder, listener))
    }
}
