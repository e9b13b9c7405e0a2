/*
 * Wraps a loaded Bigo SplashAd for fullscreen display, following the same path as BigoRewardedAd.
 * showScreen refuses an expired ad with NOT_READY. Otherwise it registers this object and shows
 * the splash on the activity from the listener's context service. SDK events are forwarded to the
 * inherited listener. isExpired combines the base rule with the SDK flag, and destroy releases the
 * SDK ad after the base cleanup.
 */
package com.velvovik.adapters.bigo

import bigoutils.mapBigoError
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.ScreenAdShowable
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import errors.AdError as MediationError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener

internal class BigoSplashAd(val splashAd: SplashAd) : MediationAdBase(),
    ScreenAdShowable, SplashAdInteractionListener {

    override fun isExpired(): Boolean {
        return super.isExpired() || splashAd.isExpired
    }

    override fun showScreen(listener: MediationAdListener) {
        // Only the SDK expiry is checked here, not the base rule.
        if (splashAd.isExpired) {
            listener.onAdFailed(this, MediationError.NOT_READY)
            return
        }

        // The listener is registered before show so events from the start of display reach this
        // object. The cast to AdContext throws for any other context service.
        splashAd.setAdInteractionListener(this)
        splashAd.show((listener.contextService as AdContext).requireActivity())
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    /**
     * A close, a finish and a skip each end the splash with onAdClosed.
     */
    override fun onAdClosed() {
        listener?.onAdClosed(this)
    }

    override fun onAdError(error: AdError) {
        // mapBigoError turns the SDK error into a mediation error before it reaches the listener.
        listener?.onAdFailed(this, mapBigoError(error))
    }

    override fun onAdFinished() {
        listener?.onAdClosed(this)
    }

    override fun onAdImpression() {
        listener?.onAdDisplayed(this)
    }

    override fun onAdOpened() {
        listener?.onAdOpened(this)
    }

    override fun onAdSkipped() {
        listener?.onAdClosed(this)
    }

    override fun destroy() {
        super.destroy()
        splashAd.destroy()
    }
}
