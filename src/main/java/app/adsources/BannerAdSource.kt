/*
 * Fits the screen ad SDK's app-open ad to the suspending AdManager contract. loadAd and showAd
 * each set a fresh Events callback on the ad and suspend until it fires. The callbacks write
 * appOpenAd and loadedAtMillis, which the can-checks read.
 */
package app.adsources

import android.app.Activity
import android.content.Context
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
import com.velvovik.internal.content.screen.d_2
import com.velvovik.sdk.screen.a_2 as ScreenAd
import errors.AdError
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import result.Failure
import result.Result
import result.Success

/**
 * CAS's app-open ad, loaded and shown through the CAS SDK started by CasInitializer. A loaded ad is
 * kept for four hours, and dropped once it closes or fails to show.
 */
class BannerAdSource(
    val logger: Logger,
    private val adUnitInfoProvider: CoreModule
) : AdManager {

    /**
     * Set only by a successful load and cleared by a close or a failed show; non-null means an ad
     * is ready unless it has expired.
     */
    private var appOpenAd: ScreenAd? = null
    /**
     * The wall-clock time, in milliseconds, when the held ad loaded; only meaningful while
     * appOpenAd is set.
     */
    private var loadedAtMillis: Long = 0

    override fun canLoadAd(): Result<Unit> =
        if (appOpenAd != null && !isAdExpired()) {
            log("canLoadAd: loaded ad is not expired")
            Failure(AdLoadForbidden.INSTANCE)
        } else {
            Success(Unit)
        }

    override suspend fun loadAd(context: Context): Result<Unit> = suspendCancellableCoroutine { continuation ->
        appOpenAd = null
        val ad = ScreenAd(context, ScreenAd.APP_OPEN)
        // Set before loading begins, because this callback is what resumes the waiting coroutine.
        ad.c.c.q = Events(ad, continuation)
        log("loadAd: started")
        ad.c.D(0, context)
    }

    override fun canShowAd(): Result<Unit> = when {
        appOpenAd == null -> {
            log("canShowAd: ad is not loaded")
            Failure(AdNotLoaded.INSTANCE)
        }
        isAdExpired() -> {
            log("canShowAd: loaded ad is expired")
            Failure(AdExpired.INSTANCE)
        }
        else -> Success(Unit)
    }

    override suspend fun showAd(activityRef: WeakReference<out Activity>): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val ad = appOpenAd
        val activity = activityRef.get()
        if (ad == null || activity == null) {
            log("showAd: ad or activity is missing")
            // With no ad or no activity the call returns at once, without touching the SDK.
            continuation.resume(Failure(AdShowFailed.INSTANCE))
        } else {
            // The new callback replaces the load's, so show events resume only this call.
            ad.c.c.q = Events(ad, continuation)
            log("showAd: showing")
            ad.c.O(activity, false)
        }
    }

    /**
     * Four hours is 14,400,000 ms. Because the test is strictly greater, an ad loaded exactly four
     * hours ago is still valid, while one more millisecond expires it.
     */
    private fun isAdExpired(): Boolean = System.currentTimeMillis() - loadedAtMillis > 4 * 60 * 60 * 1000L

    private fun log(message: String) = LogUtils.logTopicInfo(logger, LogCategory.ADS, "cas appOpen $message")

    /** The ad's events for one load or one show; each resumes the waiting call once. */
    private inner class Events(
        private val ad: ScreenAd,
        private val continuation: CancellableContinuation<Result<Unit>>
    ) : d_2.Callback {
        override fun onAdLoaded() {
            // The ad becomes showable only here, stamped with its load time for the expiry check.
            appOpenAd = ad
            loadedAtMillis = System.currentTimeMillis()
            log("loadAd: succeeded")
            resume(Success(Unit))
        }

        override fun onAdFailedToLoad(error: AdError) {
            log("loadAd: failed - $error")
            // Every SDK error becomes AdLoadFailed; the error text goes only to the log.
            resume(Failure(AdLoadFailed.INSTANCE))
        }

        // Being shown does not resume the call: showAd waits for a close or a show failure.
        override fun onAdShown() = log("showAd: shown")

        override fun onAdFailedToShow(error: AdError) {
            appOpenAd = null
            log("showAd: failed - $error")
            resume(Failure(AdShowFailed.INSTANCE))
        }

        override fun onAdClosed() {
            // Closing consumes the ad, so the next canShowAd reports AdNotLoaded and a new load is
            // allowed.
            appOpenAd = null
            log("showAd: dismissed")
            resume(Success(Unit))
        }

        private fun resume(result: Result<Unit>) {
            // A continuation may resume only once, so later events, and events after the caller is
            // cancelled, are ignored.
            if (continuation.isActive) continuation.resume(result)
        }
    }
}
