package ads.interstitial

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Checks whether an app open ad may be loaded and, if so, loads it on the main dispatcher. */
internal fun appOpenCanLoad(
    manager: AppOpenAdManager,
    context: Context
): suspend () -> Result<Unit, ConfigFetchError> = {
    manager.verifyAdsInitialization()
        .flatMap {
            when {
                // Loading is refused while a global VPN is connected or the local VPN is in any
                // state other than disconnected.
                manager.globalVpnChecker.isConnected() -> {
                    LogUtils.m(manager.logger, LogCategory.ADS, "appOpen canLoadAd: global VPN is connected")
                    Result.Failure(ConfigFetchError.AdLoadForbidden)
                }

                !manager.localVpnChecker.isDisconnected() -> {
                    LogUtils.m(manager.logger, LogCategory.ADS, "appOpen canLoadAd: local VPN is not disconnected")
                    Result.Failure(ConfigFetchError.AdLoadForbidden)
                }

                // Prevents a second load from starting while one is running; other states, such as
                // Loaded, are left to the plugin's canLoad.
                manager.adState == AdState.AdStateLoading -> {
                    LogUtils.m(manager.logger, LogCategory.ADS, "appOpen canLoadAd: current state ${manager.adState}")
                    Result.Failure(ConfigFetchError.AdLoadForbidden)
                }

                else -> manager.adAppOpenPlugin.canLoad()
            }
        }.flatMap {
            // The application context is used so the load does not hold the caller's context, and
            // it runs on the main dispatcher in the manager's scope.
            context.applicationContext.let { appContext ->
                manager.coroutineScope.async(Dispatchers.Main, block = appOpenLoadAd(manager, appContext))
            }.await()
        }
}
