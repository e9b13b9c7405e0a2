// Stand-in for the mediation SDK's base of its exchange bridges (part of the ad service, not in the tree): the bridge's
// load request is answered by the renderer's first view event, and the shown ad's events go to its listener.
package com.velvovik.mediation.core

import android.view.View
import com.velvovik.adapters.exchange.api.exceptions.AdapterException
import com.velvovik.adapters.exchange.api.rendering.VideoView
import com.velvovik.internal.content.nativead.AdRequest
import errors.AdError
import userdata.UserDataUtils

/** The exchange renderer's view events, as a bridge receives them. */
interface ViewDelegate {
    fun onAdViewLoaded()
    fun onAdViewFailed(error: AdapterException)
    fun onAdViewShown()
    fun onAdViewClicked()
    fun onAdViewRewarded()
    fun onAdViewClosed()
}

/** What a native ad's video view tells its loader. */
interface VideoLoaderListener {
    fun onVideoReady(view: VideoView, data: UserDataUtils?)
    fun onVideoError(view: VideoView, error: AdapterException)
}

abstract class AdBridgeBase : MediationAdBase(), ViewDelegate {
    private var pending: AdRequest? = null

    /** Loads the ad for [request]; the renderer's load event or error answers it once. */
    fun loadAd(request: LoadRequest) {
        pending = request as AdRequest
        load(request)
    }

    abstract fun load(request: LoadRequest)

    override fun onAdViewLoaded() {
        pending?.onAdLoaded(this)
        pending = null
    }

    override fun onAdViewFailed(error: AdapterException) {
        pending?.fail(AdError(AdError.CODE_NO_FILL, error.message))
        pending = null
    }

    override fun onAdViewShown() { listener?.onAdDisplayed(this) }
    override fun onAdViewClicked() { listener?.onAdClicked(this) }
    override fun onAdViewRewarded() { listener?.onAdRewarded(this) }
    override fun onAdViewClosed() { listener?.onAdClosed(this) }

    /** The bridge reports the view's impression itself: when the view is first on a window. */
    fun overrideImpressionHandling(view: View) = whenAttached(view) { onAdViewShown() }
}

/** Runs [action] once, as soon as [view] is attached to a window. */
fun whenAttached(view: View, action: () -> Unit) {
    if (view.isAttachedToWindow) return action()
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            action()
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}
