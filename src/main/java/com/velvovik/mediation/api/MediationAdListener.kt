/*
 * Defines the callbacks a loaded ad reports to. Only the six basic events are abstract, and the
 * default methods funnel every other event into them, so a listener that writes those six receives
 * everything.
 */
package com.velvovik.mediation.api

import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext
import com.velvovik.mediation.core.MediationAd
import errors.AdError

/** The mediation's side of a loaded ad: the events the ad reports while it is shown. */
interface MediationAdListener {
    /** Where a full-screen ad finds the activity to show in. */
    val contextService: AdContext

    fun onAdDisplayed(ad: MediationAd)
    fun onAdOpened(ad: MediationAd)
    fun onAdClicked(ad: MediationAd)
    fun onAdClosed(ad: MediationAd)
    fun onAdRewarded(ad: MediationAd)
    fun onAdFailed(ad: MediationAd, error: AdError)

    /** The placement the app named for this show, if it named one. */
    fun getPlacement(): String? = null

    /** The ad earned revenue; a listener that tracks no revenue lets it pass. */
    fun onAdRevenuePaid(ad: MediationAd) {}

    /** An impression of the ad (also the automatic one after a delay): the ad is displayed. */
    fun onAdImpression(ad: MediationAd) = onAdDisplayed(ad)

    /** A native ad's view is on screen. */
    fun onAdShown(ad: MediationAd) = onAdDisplayed(ad)

    fun onAdFailedToRender(ad: MediationAd, error: AdError) = onAdFailed(ad, error)

    fun onAdFailedToShow(ad: MediationAd, error: AdError) = onAdFailed(ad, error)

    /** The ad expired before it was shown: it is no longer ready. */
    fun onAdExpired(ad: MediationAd) = onAdFailed(ad, AdError(AdError.CODE_NOT_READY, "Ad expired"))
}

/** The exchange bridges' name for the same listener. */
typealias MediationListener = MediationAdListener
