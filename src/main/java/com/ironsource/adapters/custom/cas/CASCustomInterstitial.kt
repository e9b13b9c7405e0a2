/*
 * Interstitial loads are handed to b_2.d with this object, as a c_2, and the listener. Show,
 * availability and destroy all act on the d_2 held in translator, so they depend on it being set
 * after a load.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity
import android.content.Context
import com.velvovik.adapters.ironsource.core.b_2
import com.velvovik.adapters.ironsource.core.c_2
import com.velvovik.adapters.ironsource.core.d_2
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import errors.AdError as AdError2

internal class CASCustomInterstitial(settings: NetworkSettings) : BaseInterstitial<CASCustomAdapter>(settings), c_2 {
    override var translator: d_2? = null

    override fun loadAd(data: AdData, context: Context, listener: InterstitialAdListener) {
        b_2.d(data, this, listener)
    }

    override fun showAd(data: AdData, activity: Activity, listener: InterstitialAdListener) {
        // Reading the field once means the null check and the call use the same object.
        val ad = translator
        if (ad != null) {
            ad.e(listener)
        } else {
            // With no d_2 held, show fails at once with code 1 and the not-ready message.
            listener.onAdShowFailed(1, AdError2.notReady.message())
        }
    }

    override fun isAdAvailable(data: AdData): Boolean {
        // True only when a d_2 is held and its e is non-null; a held d_2 whose e is null counts as
        // unavailable.
        return translator?.e != null
    }

    override fun destroyAd(data: AdData) {
        // Releases the held d_2, then clears the field, so later shows fail and availability is
        // false.
        translator?.b()
        translator = null
    }
}
