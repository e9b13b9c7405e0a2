// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve: the classes and members the app calls. Ads load and show plainly on the main thread so the
// app's ad code runs; no network is used.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    @Volatile
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        mainHandler.post {
            isInitialized = true
            listener?.onInitializationComplete(InitializationStatus(mapOf("com.google.android.gms.ads.MobileAds" to true)))
        }
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {

    fun toException(): Exception = Exception("$domain error $code: $message")

    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

class AdValue(val valueMicros: Long, val currencyCode: String)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: com.google.android.gms.ads.rewarded.RewardItem)
}

open class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

/**
 * A full-screen ad of the stand-in: loading fails until [MobileAds.initialize] has run; showing
 * reports shown, impression and dismissed, or a failure when the activity is finishing.
 */
abstract class FullScreenAd(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    private var shown = false

    /**
     * Reports shown, impression and dismissed at once with nothing on screen; a real ad reports
     * dismissed only when the user closes it.
     */
    fun show(activity: Activity) {
        MobileAds.mainHandler.post {
            val callback = fullScreenContentCallback
            if (shown || activity.isFinishing) {
                callback?.onAdFailedToShowFullScreenContent(
                    AdError(if (shown) 1 else 3, if (shown) "The ad has already been shown." else "The activity is finishing.", "com.google.android.gms.ads")
                )
                return@post
            }
            shown = true
            callback?.onAdShowedFullScreenContent()
            callback?.onAdImpression()
            callback?.onAdDismissedFullScreenContent()
        }
    }

    internal companion object {
        /**
         * Every load succeeds unless the SDK is uninitialized or the id is blank, whereas the real
         * SDK fetches over the network and can fail on no fill.
         */
        fun <A> deliver(adUnitId: String, create: () -> A, loaded: (A) -> Unit, failed: (LoadAdError) -> Unit) {
            MobileAds.mainHandler.post {
                when {
                    !MobileAds.isInitialized -> failed(LoadAdError(0, "The Mobile Ads SDK is not initialized.", "com.google.android.gms.ads"))
                    adUnitId.isBlank() -> failed(LoadAdError(1, "Invalid ad unit id.", "com.google.android.gms.ads"))
                    else -> loaded(create())
                }
            }
        }
    }
}
