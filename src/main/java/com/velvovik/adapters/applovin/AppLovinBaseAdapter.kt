/*
 * Handles the MAX callbacks shared by the AppLovin banner and fullscreen adapters. Subclasses set
 * request before loading, and onAdLoaded here builds and tracks adInfo for that request; the
 * subclasses finish the load after it returns. Later callbacks for revenue, clicks, hiding and
 * display failures are forwarded to the current listener when one is set. A load failure goes to
 * the pending request while there is one, and otherwise to the listener.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.velvovik.adapters.applovin.AppLovinHelper.Companion.toAdError
import com.velvovik.adapters.applovin.core.AppLovinAdUtils
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase as MediationAd2
import com.velvovik.mediation.core.MediationAdSource
import bridge.AppLovinSdkAccess as AppUtils

abstract class AppLovinBaseAdapter() : MediationAd2(), MediationAdSource, MaxAdListener, MaxAdRevenueListener {
    var adInfo: MediationAd? = null

    /**
     * The request waiting for a load result; it is non-null only between a subclass's load and the
     * first load or failure callback, or until destroy.
     */
    var request: AdRequest? = null

    override fun destroy() {
        super.destroy()
        this.request = null
    }

    override fun onAdLoaded(ad: MaxAd) {
        val adRequest: AdRequest? = this.request
        // Without a pending request the loaded ad is only logged and not tracked.
        if (adRequest == null) {
            Log.e("CAS.AI_C", "Invalid load state. Ad loaded but not request found")
            return
        }
        adInfo = AppLovinAdUtils.createAdInfo(ad)
        AppLovinAdUtils.trackAd(this, ad, this.adInfo, adRequest)
        // The ad is passed to removeWinningAd only when adInfo was created and an AppLovin SDK
        // instance is available.
        if (this.adInfo != null) {
            val adShown = if (ad is a3_2) ad else null
            if (adShown != null) {
                val sdk = AppLovinAdUtils.sdk
                if (sdk != null) {
                    AppUtils.removeWinningAd(sdk, adShown)
                }
            }
        }
        ad.getWaterfall()
    }

    final override fun onAdDisplayed(ad: MaxAd) {
    }

    final override fun onAdRevenuePaid(ad: MaxAd) {
        val adInfo = adInfo
        // Revenue is tracked against the adInfo from load, with no request, because the request
        // was cleared once loading finished.
        AppLovinAdUtils.trackAd(this, ad, adInfo, null)
        val listener = getListener()
        if (listener != null) {
            listener.onAdRevenuePaid(this)
        }
    }

    final override fun onAdHidden(ad: MaxAd) {
        val listener = getListener()
        if (listener != null) {
            listener.onAdClosed(this)
        }
    }

    final override fun onAdClicked(ad: MaxAd) {
        val listener = getListener()
        if (listener != null) {
            listener.onAdClicked(this)
        }
    }

    final override fun onAdLoadFailed(id: String, error: MaxError) {
        val adRequest = this.request
        // While a load is pending, the failure fails the request and clears it; after that, a
        // failure is reported to the listener as an ad failure.
        if (adRequest != null) {
            adRequest.fail(error.toAdError())
            error.getWaterfall()
            this.request = null
            return
        }
        val listener = getListener()
        if (listener != null) {
            listener.onAdFailed(this, error.toAdError())
        }
    }

    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val listener = getListener()
        if (listener != null) {
            listener.onAdFailed(this, error.toAdError())
        }
    }
}
