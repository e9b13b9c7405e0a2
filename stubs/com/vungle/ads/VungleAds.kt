// Stand-in for the Vungle (Liftoff) ads SDK, which Maven Central does not serve: the SDK's start and
// its full-screen ads, which load and show plainly on the main thread once the SDK has started.
package com.vungle.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object VungleAds {
    internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /** Starts the SDK for [appId]; a blank id fails. */
    @JvmStatic
    fun init(context: Context, appId: String, callback: InitializationListener) {
        mainHandler.post {
            if (appId.isBlank()) {
                callback.onError(VungleError(VungleError.INVALID_APP_ID, "The app id is blank."))
            } else {
                initialized = true
                callback.onSuccess()
            }
        }
    }
}

interface InitializationListener {
    fun onSuccess()
    fun onError(error: VungleError)
}

class VungleError(val code: Int, val errorMessage: String) {
    override fun toString(): String = "VungleError($code, $errorMessage)"

    companion object {
        const val INVALID_APP_ID = 2
        const val SDK_NOT_INITIALIZED = 9
        const val AD_NOT_LOADED = 210
    }
}

interface FullscreenAdListener {
    fun onAdLoaded(ad: FullscreenAd)
    fun onAdFailedToLoad(ad: FullscreenAd, error: VungleError)
    fun onAdStart(ad: FullscreenAd)
    fun onAdEnd(ad: FullscreenAd)
    fun onAdFailedToPlay(ad: FullscreenAd, error: VungleError)
}

/** A full-screen ad of a placement: loads once the SDK has started, plays once. */
class FullscreenAd(context: Context, val placementId: String) {
    var adListener: FullscreenAdListener? = null

    private var loaded = false
    private var played = false

    fun canPlayAd(): Boolean = loaded && !played

    fun load() {
        // Here a load needs only a started SDK and fetches nothing, unlike Vungle's, which
        // requests an ad.
        VungleAds.mainHandler.post {
            if (!VungleAds.isInitialized()) {
                adListener?.onAdFailedToLoad(this, VungleError(VungleError.SDK_NOT_INITIALIZED, "The SDK is not initialized."))
            } else {
                loaded = true
                adListener?.onAdLoaded(this)
            }
        }
    }

    fun play(activity: Activity) {
        // Here the ad starts and ends at once with nothing shown, unlike Vungle's, which plays it
        // full screen.
        VungleAds.mainHandler.post {
            if (!canPlayAd() || activity.isFinishing) {
                adListener?.onAdFailedToPlay(this, VungleError(VungleError.AD_NOT_LOADED, "The ad can not be played."))
            } else {
                played = true
                adListener?.onAdStart(this)
                adListener?.onAdEnd(this)
            }
        }
    }
}
