/*
 * Rewarded loads are handed to b_2.d with this object, as a c_2, and the listener. Show,
 * availability and destroy all work through the d_2 in translator, which must be set after a load
 * before a show can succeed.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity
import android.content.Context
import com.velvovik.adapters.ironsource.core.b_2
import com.velvovik.adapters.ironsource.core.c_2
import com.velvovik.adapters.ironsource.core.d_2
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import errors.AdError as AdError2

internal class CASCustomRewardedVideo(settings: NetworkSettings)
    : BaseRewardedVideo<CASCustomAdapter>(settings), c_2 {

    /**
     * Null until something set through c_2 stores a d_2; cleared again on destroy.
     */
    override var translator: d_2? = null

    override fun loadAd(data: AdData, context: Context, listener: RewardedVideoAdListener) {
        b_2.d(data, this, listener)
    }

    override fun showAd(data: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        // A local copy keeps the null check and the call on the same object.
        val ad = translator
        if (ad != null) {
            ad.e(listener)
        } else {
            // Without a held d_2, the show fails immediately with code 1 and the not-ready
            // message.
            listener.onAdShowFailed(1, AdError2.notReady.message())
        }
    }

    override fun isAdAvailable(data: AdData): Boolean {
        // Both a held d_2 and a non-null e on it are needed for this to be true.
        return translator?.e != null
    }

    override fun destroyAd(data: AdData) {
        // After b() releases the held d_2, the field is cleared, so a repeated destroy does
        // nothing.
        translator?.b()
        translator = null
    }
}
