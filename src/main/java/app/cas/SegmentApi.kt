/*
 * Turns the CAS interstitial's callbacks into one result for a suspended load or show; any mode
 * other than 0 is logged as showAd. A load resumes on onAdLoaded or onAdFailedToLoad. A show
 * resumes only on onAdClosed or onAdFailedToShow, because onAdShown just logs, so a show call
 * waits until the ad is dismissed. Failures and dismissal clear the adapter's interstitialAd, so
 * the next load starts without an old ad.
 */
package app.cas

import app.ads.state.AdLoadFailed
import app.ads.state.AdShowFailed
import app.logging.LogCategory
import app.logging.LogUtils
import com.velvovik.internal.content.screen.d_2
import errors.AdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import result.Failure
import result.Result
import result.Success

/**
 * The CAS interstitial's callback for one load (mode 0) or one show (mode 1): it records the loaded
 * ad's time, drops an ad that failed or closed, and resumes the adapter's waiting call once.
 */
class SegmentApi(
    private val adapter: CasInterstitialAdapter,
    private val continuation: CancellableContinuation<Result<Unit>>,
    mode: Int,
) : d_2.Callback {

    private val step = if (mode == 0) "loadAd" else "showAd"

    override fun onAdLoaded() {
        adapter.loadedAtMillis = System.currentTimeMillis()
        log("succeeded")
        resume(Success(Unit))
    }

    override fun onAdFailedToLoad(error: AdError) {
        adapter.interstitialAd = null
        log("failed - $error")
        resume(Failure(AdLoadFailed.INSTANCE))
    }

    override fun onAdShown() = log("shown")

    override fun onAdFailedToShow(error: AdError) {
        adapter.interstitialAd = null
        log("failed - $error")
        resume(Failure(AdShowFailed.INSTANCE))
    }

    override fun onAdClosed() {
        adapter.interstitialAd = null
        log("dismissed")
        resume(Success(Unit))
    }

    private fun log(message: String) =
        LogUtils.logTopicInfo(adapter.logger, LogCategory.ADS, "cas interstitial $step: $message")

    private fun resume(result: Result<Unit>) {
        // Only the first resuming callback counts, because a second resume would throw; later
        // callbacks, or any after cancellation, are ignored.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
