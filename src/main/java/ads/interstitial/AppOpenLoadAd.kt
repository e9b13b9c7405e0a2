package ads.interstitial

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Loads an app open ad and tracks the outcome. */
internal fun appOpenLoadAd(
    manager: AppOpenAdManager,
    context: Context
): suspend CoroutineScope.() -> Result<Unit, ConfigFetchError> = {
    manager.setState(AdState.AdStateLoading)
    manager.adAppOpenPlugin.load(context)
        .map {
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doLoadAd: succeeded")
            manager.adEventTracker.trackAction(AdTrackingEvent.AppOpenLoadSuccess)
            // Loaded is set only after the success event is tracked, so observers of the state see
            // it after the event is recorded.
            manager.setState(AdState.AdStateLoaded)
        }
        .flatMapFailure { error ->
            LogUtils.m(manager.logger, LogCategory.ADS, "appOpen doLoadAd: failed")
            manager.adEventTracker.trackAction(AdTrackingEvent.AppOpenLoadFailure)
            // Failed replaces Loading, so appOpenCanLoad no longer blocks later load attempts.
            manager.setState(AdState.AdStateFailed)
            Result.Failure(error)
        }
}
