package ads.interstitial

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/** Shows an app open ad and stores the time it was shown. */
internal fun appOpenShowAd(
    manager: AppOpenAdManager,
    activity: WeakReference<Activity>
): suspend CoroutineScope.() -> Result<Unit, ConfigFetchError> = {
    manager.setState(AdState.AdStateShowing)
    manager.adAppOpenPlugin.show(activity)
        .map {
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doShowAd: succeeded")
            manager.setState(AdState.AdStateShown)
            // The timestamp is saved only after a successful show; a failed show leaves the
            // previous timeout in place.
            manager.timeoutRepository.save(SaveTimeoutBlock(System.currentTimeMillis(), 3))
        }
        .flatMapFailure { error ->
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doShowAd: failed")
            // Show failure is not tracked as an event, unlike load failure.
            manager.setState(AdState.AdStateShowFailed)
            Result.Failure(error)
        }
}
