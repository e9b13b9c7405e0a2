/*
 * Serves both Vungle full-screen formats from one class, with the verify methods delegating to the
 * can-checks. loadAd and showAd each set a fresh listener and suspend until it fires, and the
 * listener writes the held ad that the checks read. No expiry clock is kept; the checks ask the
 * held ad whether it can still play.
 */
package app.adunits

import android.app.Activity
import android.content.Context
import app.ads.InterstitialAdPlugin
import app.ads.manager.AdManager
import app.ads.state.AdExpired
import app.ads.state.AdLoadFailed
import app.ads.state.AdLoadForbidden
import app.ads.state.AdNotLoaded
import app.ads.state.AdShowFailed
import app.di.CoreModule
import app.logging.LogCategory
import app.logging.LogUtils
import app.logging.Logger
import com.vungle.ads.FullscreenAd
import com.vungle.ads.FullscreenAdListener
import com.vungle.ads.VungleError
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import result.Failure
import result.Result
import result.Success

/**
 * Vungle's full-screen ad: [format] 0 is the app-open ad, 1 the interstitial, each on its own
 * placement. An ad is held from its load until it closes or fails to play; the SDK says whether it
 * can still play.
 */
class NativeAdUnit(
    val logger: Logger,
    private val adUnitInfoProvider: CoreModule,
    private val format: Int
) : AdManager, InterstitialAdPlugin {

    /**
     * Set only by a successful load and cleared when the ad ends or fails to play.
     */
    private var ad: FullscreenAd? = null

    /**
     * Any format other than 0 is treated as the interstitial, both for the log name and for the
     * placement.
     */
    private val name = if (format == 0) "vungle appOpen" else "vungle interstitial"

    override fun canLoadAd(): Result<Unit> =
        if (ad?.canPlayAd() == true) {
            log("canLoadAd: loaded ad can still play")
            Failure(AdLoadForbidden.INSTANCE)
        } else {
            Success(Unit)
        }

    override fun verifyAdLoadable(): Result<Unit> = canLoadAd()

    override fun canShowAd(): Result<Unit> {
        val held = ad
        return when {
            held == null -> {
                log("canShowAd: ad is not loaded")
                Failure(AdNotLoaded.INSTANCE)
            }
            // Such an ad reports AdExpired but stays held until the next load clears it.
            !held.canPlayAd() -> {
                log("canShowAd: loaded ad can no longer play")
                Failure(AdExpired.INSTANCE)
            }
            else -> Success(Unit)
        }
    }

    override fun verifyAdShowable(): Result<Unit> = canShowAd()

    override suspend fun loadAd(context: Context): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val placement = if (format == 0) adUnitInfoProvider.getVungleAppOpenId() else adUnitInfoProvider.getVungleInterstitialId()
        // Cleared before loading, so after a failed load canShowAd reports AdNotLoaded.
        ad = null
        val newAd = FullscreenAd(context, placement)
        // Each load gets its own listener, which holds this coroutine's continuation.
        newAd.adListener = Events(continuation)
        log("loadAd: started")
        newAd.load()
    }

    override suspend fun showAd(activityRef: WeakReference<out Activity>): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val held = ad
        val activity = activityRef.get()
        if (held == null || activity == null) {
            log("showAd: ad or activity is missing")
            // Returns at once without calling the SDK when nothing is held or the activity is
            // gone.
            continuation.resume(Failure(AdShowFailed.INSTANCE))
        } else {
            // The new listener replaces the load's, so play events resume only this show.
            held.adListener = Events(continuation)
            log("showAd: showing")
            held.play(activity)
        }
    }

    private fun log(message: String) = LogUtils.logTopicInfo(logger, LogCategory.ADS, "$name $message")

    /** The ad's events for one load or one show; each resumes the waiting call once. */
    private inner class Events(private val continuation: CancellableContinuation<Result<Unit>>) : FullscreenAdListener {
        override fun onAdLoaded(ad: FullscreenAd) {
            // The ad becomes held only here, once the SDK reports it loaded.
            this@NativeAdUnit.ad = ad
            log("loadAd: succeeded")
            resume(Success(Unit))
        }

        override fun onAdFailedToLoad(ad: FullscreenAd, error: VungleError) {
            log("loadAd: failed - $error")
            // Every SDK error becomes AdLoadFailed, and the held ad stays null from loadAd.
            resume(Failure(AdLoadFailed.INSTANCE))
        }

        // Starting does not resume the call: showAd waits for the end or a play failure.
        override fun onAdStart(ad: FullscreenAd) = log("showAd: shown")

        override fun onAdEnd(ad: FullscreenAd) {
            // An ended ad is spent; dropping it lets the next canLoadAd allow a load.
            this@NativeAdUnit.ad = null
            log("showAd: dismissed")
            resume(Success(Unit))
        }

        override fun onAdFailedToPlay(ad: FullscreenAd, error: VungleError) {
            this@NativeAdUnit.ad = null
            log("showAd: failed - $error")
            resume(Failure(AdShowFailed.INSTANCE))
        }

        private fun resume(result: Result<Unit>) {
            // A continuation may resume only once, so later events, and events after the caller is
            // cancelled, are ignored.
            if (continuation.isActive) continuation.resume(result)
        }
    }
}
