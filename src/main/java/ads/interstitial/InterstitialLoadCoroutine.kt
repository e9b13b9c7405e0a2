package ads.interstitial

import android.content.Context
import app.ads.events.InterstitialLoadFailed
import app.ads.events.InterstitialLoadSucceeded
import app.ads.status.AdStateFailed
import app.ads.status.AdStateLoaded
import app.ads.status.AdStateLoading
import app.log.LogUtils
import app.logging.LogCategory
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.asFailure
import app.result.asSuccess
import kotlinx.coroutines.CoroutineScope

class InterstitialLoadCoroutine(
    private val manager: InterstitialAdManager,
    private val context: Context,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Loading is set before the plugin call so a concurrent canShowAd sees AdLoading while the
        // load is in progress.
        manager.setAdState(AdStateLoading)
        return when (val result = manager.adInterstitialPlugin.load(context)) {
            is Success -> {
                LogUtils.log(manager.logger, LogCategory.ADS, "interstitial doLoadAd: succeeded")
                manager.adEventTracker.track(InterstitialLoadSucceeded)
                manager.setAdState(AdStateLoaded)
                Unit.asSuccess()
            }
            is Failure -> {
                LogUtils.log(manager.logger, LogCategory.ADS, "interstitial doLoadAd: failed")
                manager.adEventTracker.track(InterstitialLoadFailed)
                manager.setAdState(AdStateFailed)
                // The plugin's error is passed on unchanged after the state moves to
                // AdStateFailed, so callers see the original cause.
                result.error.asFailure()
            }
        }
    }
}
