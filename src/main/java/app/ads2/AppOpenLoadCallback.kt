/*
 * Receives the Google Mobile Ads load result for AppOpenAdManager.loadAd and resumes its suspended
 * coroutine. On success it stores the ad and the load time on the manager before resuming, so
 * canShowAd sees the new ad as soon as loadAd returns.
 */
package app.ads2

import app.ads.state.AdLoadFailed
import app.logging.LogCategory
import app.logging.LogUtils.logTopicInfo
import result.Failure
import result.Result
import result.Success
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppOpenLoadCallback(
    private val manager: AppOpenAdManager,
    private val continuation: CancellableContinuation<Result<Unit>>,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logTopicInfo(
            manager.logger,
            LogCategory.ADS,
            "adMob appOpen loadAd: failed - code=${loadAdError.code}, message=${loadAdError.message}",
        )
        if (continuation.isActive) {
            continuation.resume(Failure(AdLoadFailed.INSTANCE))
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        with(manager) {
            logTopicInfo(logger, LogCategory.ADS, "adMob appOpen loadAd: succeeded")
            appOpenAd = ad
            timestamp = System.currentTimeMillis()
        }
        // If the caller was cancelled, the ad is still stored but the continuation is not resumed.
        if (continuation.isActive) {
            continuation.resume(Success(Unit))
        }
    }
}
