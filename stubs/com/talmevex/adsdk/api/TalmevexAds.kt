// Stand-in for the Talmevex ad SDK loaded ads and load callbacks (com.talmevex.adsdk.api). A load fills when the
// SDK is initialized and the placement id is set; a full-screen ad reports shown, then reward and close when dismissed.
package com.talmevex.adsdk.api

import android.app.Activity
import android.content.Context
import android.view.View
import com.talmevex.adsdk.Talmevex

interface AdInteractionListener {
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
    fun onAdShowFail(code: Int, message: String?)
}

interface RewardInteractionListener : AdInteractionListener {
    fun onUserRewarded()
}

open class TalmevexAd internal constructor(val placementId: String) {
    var interactionListener: AdInteractionListener? = null
    var destroyed = false; private set

    fun destroy() {
        destroyed = true
        interactionListener = null
    }
}

class BannerAd internal constructor(placementId: String) : TalmevexAd(placementId) {
    fun getBannerView(context: Context): View = View(context).apply { setOnClickListener { interactionListener?.onAdClick() } }
}

open class InstlAd internal constructor(placementId: String) : TalmevexAd(placementId) {
    var showing = false; private set

    fun show(activity: Activity) {
        if (destroyed || activity.isFinishing) {
            interactionListener?.onAdShowFail(2, "Ad cannot be shown")
            return
        }
        showing = true
        interactionListener?.onAdShow()
    }

    fun click() {
        if (showing) interactionListener?.onAdClick()
    }

    /** The user leaves the ad; a rewarded ad rewards first. */
    open fun dismiss() {
        if (!showing) return
        showing = false
        interactionListener?.onAdClose()
    }
}

class RwdAd internal constructor(placementId: String) : InstlAd(placementId) {
    override fun dismiss() {
        if (showing) (interactionListener as? RewardInteractionListener)?.onUserRewarded()
        super.dismiss()
    }
}

interface AdLoadCallback {
    fun onAdLoadFailed(code: Int, message: String?)
}

internal fun <A> fill(placementId: String, callback: AdLoadCallback, make: (String) -> A, deliver: (A) -> Unit) {
    when {
        !Talmevex.isInitialized() -> callback.onAdLoadFailed(1, "SDK not initialized")
        placementId.isBlank() -> callback.onAdLoadFailed(3, "Empty placement id")
        else -> deliver(make(placementId))
    }
}
