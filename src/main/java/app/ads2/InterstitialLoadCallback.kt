/*
 * Receives the Google Mobile Ads load result for AdMobInterstitial and resumes the suspended load
 * with a two-parameter Result whose failure is AdLoadFailed. A successful load stores the ad and
 * loadedAtMillis on the manager before resuming, following the same steps as the app open load
 * callback.
 */
package app.ads2

import app.ads.state.AdLoadFailed
import app.logging.LogCategory
import app.result.Failure
import app.result.Result
import app.result.Success
import app.logging.LogUtils.logTopicInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InterstitialLoadCallback(
    private val manager: AdMobInterstitial,
    private val continuation: CancellableContinuation<Result<Unit, AdLoadFailed>>
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logTopicInfo(
            manager.logger,
            LogCategory.ADS,
            "adMob interstitial loadAd: failed - code=${loadAdError.code}, message=${loadAdError.message}",
        )
        // Resuming only while active leaves a cancelled load alone; the failure is still logged.
        if (continuation.isActive) {
            continuation.resume(Failure(AdLoadFailed.INSTANCE))
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.apply {
            logTopicInfo(logger, LogCategory.ADS, "adMob interstitial loadAd: succeeded")
            interstitialAd = ad
            // Recorded before resuming, so the manager's state is complete when the load returns.
            loadedAtMillis = System.currentTimeMillis()
        }
        if (continuation.isActive) {
            continuation.resume(Success(Unit))
        }
    }
}
