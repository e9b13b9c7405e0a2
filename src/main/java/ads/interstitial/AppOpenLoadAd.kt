/*
 * Builds the coroutine block that loads an app open ad. It sets manager's state to loading before
 * the plugin call, which makes appOpenCanLoad refuse a second load meanwhile. It then records
 * loaded or failed and tracks one event for the outcome.
 */
package ads.interstitial

import ads.loadstate.AppOpenAdLoadFailed
import ads.loadstate.AppOpenAdLoadSucceeded
import android.content.Context
import app.ads.status.AdState
import app.logging.LogCategory
import app.logging.LogUtils
import result.Result
import result.flatMapFailure
import result.map
import kotlinx.coroutines.CoroutineScope

/** Loads an app open ad and tracks the outcome. */
internal fun appOpenLoadAd(
    manager: AppOpenAdManager,
    context: Context
): suspend CoroutineScope.() -> Result<Unit> = {
    manager.setAdState(AdState.AdStateLoading)
    manager.adAppOpenPlugin.loadAd(context)
        .map {
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doLoadAd: succeeded")
            manager.adEventTracker.trackAction(AppOpenAdLoadSucceeded.INSTANCE)
            // Set only after the success event has been tracked.
            manager.setAdState(AdState.AdStateLoaded)
        }
        .flatMapFailure { error ->
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doLoadAd: failed")
            manager.adEventTracker.trackAction(AppOpenAdLoadFailed.INSTANCE)
            manager.setAdState(AdState.AdStateFailed)
            // The plugin's error is passed on unchanged after the state and event are recorded.
            Result.Failure(error)
        }
}
