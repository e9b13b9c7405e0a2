/*
 * Builds the coroutine block that shows an app open ad through the plugin. It sets manager's state
 * to showing, then to shown or show-failed, and on success starts a ConnectionCountTask stamped
 * with the current time.
 */
package ads.interstitial

import android.app.Activity
import app.ads.status.AdState
import app.lambdas.SaveTimeoutBlock
import app.logging.LogCategory
import app.logging.LogUtils
import app.prefs.ConnectionCountTask
import result.Result
import result.flatMapFailure
import result.map
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/** Shows an app open ad and stores the time it was shown. */
internal fun appOpenShowAd(
    manager: AppOpenAdManager,
    activity: WeakReference<Activity>
): suspend CoroutineScope.() -> Result<Unit> = {
    manager.setAdState(AdState.AdStateShowing)
    manager.adAppOpenPlugin.showAd(activity)
        .map {
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doShowAd: succeeded")
            manager.setAdState(AdState.AdStateShown)
            // Runs only after a successful show, so the stored time is the moment of display.
            ConnectionCountTask(manager.ioDispatcher, SaveTimeoutBlock(System.currentTimeMillis(), 3)).run()
            // Makes the success value Unit whatever run() returns, to match Result<Unit>.
            Unit
        }
        .flatMapFailure { error ->
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doShowAd: failed")
            manager.setAdState(AdState.AdStateShowFailed)
            // The plugin's error is returned unchanged after the state is set.
            Result.Failure(error)
        }
}
