/*
 * Loads an AppLovin ad through the SDK ad service and shows it as a fullscreen interstitial,
 * turning SDK callbacks into mediation events. load stores the pending AdRequest. adReceived or
 * failedToReceiveAd answers it and then clears it, so that request is notified at most once.
 * loadedAd, set on success, is what showScreen needs; without it, showing fails with NOT_READY.
 * Display, hide and click callbacks report to the listener property inherited from
 * MediationAdBase, and subclasses override only the parts where their format differs.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationAdSource
import com.velvovik.mediation.core.ScreenAdShowable
import errors.AdError as MediationError

internal open class AppLovinBaseAd : MediationAdBase(), MediationAdSource,
    AppLovinAdLoadListener, AppLovinAdDisplayListener,
    AppLovinAdClickListener, ScreenAdShowable
{
    // Holds the request between load and its SDK result. It is null when no load is outstanding.
    var nativeRequest = null as AdRequest?
    var loadedAd: AppLovinAd? = null

    override fun load(request: AdRequest) {
        nativeRequest = request

        val adService = AppLovinSdk.getInstance(GlobalSettings.adContext.getContext()).adService
        val token = request.adToken
        // A bid token takes priority. Without one, the next ad for the zone id is fetched.
        if (token != null) {
            adService.loadNextAdForAdToken(token, this)
        } else {
            adService.loadNextAdForZoneId(request.zoneId, this)
        }
    }

    override fun showScreen(listener: MediationAdListener) {
        val ad = loadedAd
        if (ad == null) {
            listener.onAdFailed(this, MediationError.NOT_READY)
            return
        }

        // This interstitial's events reach this object's callbacks, which report to the inherited
        // listener property, not to the listener argument. The argument is used only for
        // NOT_READY.
        AppLovinInterstitialAd.create().apply {
            setAdClickListener(this@AppLovinBaseAd)
            setAdDisplayListener(this@AppLovinBaseAd)
            showAndRender(ad)
        }
    }

    override fun adReceived(ad: AppLovinAd) {
        loadedAd = ad
        nativeRequest?.onAdLoaded(this)
        nativeRequest = null
    }

    final override fun failedToReceiveAd(error: Int) {
        val request = nativeRequest
        // With no load pending, for example after a success or after destroy, a failure is dropped
        // without any report.
        if (request == null) return
        nativeRequest = null

        // For example, 204 becomes NO_FILL and -7 becomes code 10 "Invalid Zone Id". An unlisted
        // code such as 5 becomes code 0 with the message "Unspecified error code 5".
        val loadError = when (error) {
            -7 -> MediationError(10, "Invalid Zone Id")
            -22 -> MediationError.NOT_INITIALIZED
            -1001 -> MediationError.TIMEOUT
            -1009 -> MediationError.NO_CONNECTION
            -200, -201, -202 -> MediationError(0, "Device memory may be out of space")
            204 -> MediationError.NO_FILL
            -800 -> MediationError(0, "Invalid response or wrong OS")
            else -> MediationError(0, "Unspecified error code $error")
        }
        request.onAdFailed(loadError)
    }

    final override fun adDisplayed(ad: AppLovinAd) {
        listener?.onAdDisplayed(this)
    }

    override fun adHidden(ad: AppLovinAd) {
        listener?.onAdClosed(this)
    }

    final override fun adClicked(ad: AppLovinAd) {
        listener?.onAdClicked(this)
    }

    // Dropping both fields means a later SDK result notifies nobody and showScreen reports
    // NOT_READY.
    override fun destroy() {
        super.destroy()
        nativeRequest = null
        loadedAd = null
    }
}
