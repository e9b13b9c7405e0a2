/*
 * Builds a deferred check-then-load step for app open ads. Nothing runs until the returned lambda
 * is invoked, and then each step runs only if the one before it succeeded: initialization check,
 * load permission, then the load.
 */
package ads.interstitial

import android.content.Context
import app.ads.state.AdLoadForbidden
import app.ads.status.AdState
import app.logging.LogCategory
import app.logging.LogUtils
import result.Result
import result.flatMap
import result.flatMapFailure
import result.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Checks whether an app open ad may be loaded and, if so, loads it on the main dispatcher. */
internal fun appOpenCanLoad(
    manager: AppOpenAdManager,
    context: Context
): suspend () -> Result<Unit> = {
    manager.verifyAdsInitialization()
        .flatMap {
            // The first matching condition wins. The plugin's own canLoadAd decides only when both
            // VPN checks pass and no load is already in progress.
            when {
                manager.globalVpnChecker.isGlobalVpnConnected() -> {
                    LogUtils.m(manager.logger, LogCategory.ADS, "appOpen canLoadAd: global VPN is connected")
                    Result.Failure(AdLoadForbidden.INSTANCE)
                }

                !manager.localVpnChecker.isDisconnected() -> {
                    LogUtils.m(manager.logger, LogCategory.ADS, "appOpen canLoadAd: local VPN is not disconnected")
                    Result.Failure(AdLoadForbidden.INSTANCE)
                }

                manager.adState == AdState.AdStateLoading -> {
                    LogUtils.m(manager.logger, LogCategory.ADS, "appOpen canLoadAd: current state ${manager.adState}")
                    Result.Failure(AdLoadForbidden.INSTANCE)
                }

                else -> manager.adAppOpenPlugin.canLoadAd()
            }
        }.flatMap {
            // The load runs in manager.coroutineScope on the main dispatcher with the application
            // context, so it does not hold the caller's context. The caller suspends on await
            // until it finishes.
            context.applicationContext.let { appContext ->
                manager.coroutineScope.async(Dispatchers.Main, block = appOpenLoadAd(manager, appContext))
            }.await()
        }
}
