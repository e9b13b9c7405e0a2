/*
 * Splits loaded ads by how they show: a full-screen ad shows itself, and a banner ad builds its
 * view for a request. BannerAdapter and InterstitialAdapter add nothing of their own.
 */
package com.velvovik.mediation.core

import android.view.View
import com.velvovik.mediation.api.MediationAdListener

/** A loaded ad that is shown full screen. */
interface ScreenAdShowable {
    fun showScreen(listener: MediationAdListener)
}

/** A loaded ad that gives the view to put in the banner container. */
interface BannerViewProvider {
    fun createView(request: MediationRequest, listener: MediationAdListener): View
}

/** An exchange bridge that gives a banner view. */
interface BannerAdapter : BannerViewProvider

/** An exchange bridge that shows full screen. */
interface InterstitialAdapter : ScreenAdShowable
