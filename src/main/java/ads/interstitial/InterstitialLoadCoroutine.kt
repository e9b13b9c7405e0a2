/*
 * Loads an interstitial ad through the manager's plugin as a suspend function object. It sets the
 * manager state to Loading, then to Loaded or Failed depending on the plugin's result, and tracks
 * a success or failure event to match.
 */
package ads.interstitial

import android.content.Context
import ads.loadstate.InterstitialAdLoadFailed as InterstitialLoadFailed
import ads.loadstate.InterstitialAdLoadSucceeded as InterstitialLoadSucceeded
import app.ads.status.AdState.AdStateFailed
import app.ads.status.AdState.AdStateLoaded
import app.ads.status.AdState.AdStateLoading
import app.logging.LogUtils
import app.logging.LogCategory
import result.Failure
import result.Result
import result.Success
import result.asFailure
import result.asSuccess
import kotlinx.coroutines.CoroutineScope

class InterstitialLoadCoroutine(
    private val manager: InterstitialAdManager,
    private val context: Context,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Set before the plugin call, so anything reading the state during the load sees Loading.
        manager.setAdState(AdStateLoading)
        return when (val result = manager.adInterstitialPlugin.loadAd(context)) {
            is Success -> {
                LogUtils.log(manager.logger, LogCategory.ADS, "interstitial doLoadAd: succeeded")
                manager.analyticsLogger.trackAction(InterstitialLoadSucceeded.INSTANCE)
                manager.setAdState(AdStateLoaded)
                Unit.asSuccess()
            }
            is Failure -> {
                LogUtils.log(manager.logger, LogCategory.ADS, "interstitial doLoadAd: failed")
                manager.analyticsLogger.trackAction(InterstitialLoadFailed.INSTANCE)
                manager.setAdState(AdStateFailed)
                // The plugin's own error is passed back to the caller unchanged, after the state
                // has moved to Failed.
                result.error.asFailure()
            }
        }
    }
}
