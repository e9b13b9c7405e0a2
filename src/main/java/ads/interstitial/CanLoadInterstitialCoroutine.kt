/*
 * Decides whether an interstitial may be loaded and, if so, loads it. The checks run in a fixed
 * order: ads initialization, global VPN, local VPN, a load already in progress, and finally the
 * plugin's own check. The first failure is returned unchanged, and any of the three local refusals
 * gives AdLoadForbidden. Only when every check succeeds does it run InterstitialLoadCoroutine and
 * return that result.
 */
package ads.interstitial

import result.Result
import result.Failure
import result.Success
import app.logging.LogCategory
import app.logging.LogUtils
import app.ads.state.AdLoadForbidden
import app.ads.status.AdState.AdStateLoading
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CanLoadInterstitialCoroutine(
    private val controller: InterstitialAdManager,
    private val context: Context
) {
    /**
     * The let only renames controller for logging; a Failure from verifyAdsInitialization is
     * returned as is.
     */
    suspend operator fun invoke(): Result<Unit> = controller.let { lastInterstitialController ->
        when (val canLoadAdsResult = controller.verifyAdsInitialization()) {
            is Success<*> -> {
                when (
                    val canLoadInterstitialResult = if (controller.globalVpnChecker.isGlobalVpnConnected()) {
                        LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial canLoadAd: global VPN is connected")
                        Failure(AdLoadForbidden.INSTANCE)
                    } else if (!controller.localVpnChecker.isDisconnected()) {
                        LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial canLoadAd: local VPN is not disconnected")
                        Failure(AdLoadForbidden.INSTANCE)
                    } else if (controller.adState == AdStateLoading) {
                        LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial canLoadAd: current state ${controller.adState}")
                        Failure(AdLoadForbidden.INSTANCE)
                    } else {
                        controller.adInterstitialPlugin.verifyAdLoadable()
                    }
                ) {
                    // Load the ad on the main thread and wait for its result.
                    is Success<*> -> {
                        val applicationContext = context.applicationContext
                        // Because the async is awaited at once, this call suspends until the load
                        // on the main dispatcher finishes. If controller.scope is cancelled, the
                        // wait is cancelled too.
                        controller.scope.async(Dispatchers.Main) {
                            InterstitialLoadCoroutine(
                                controller,
                                applicationContext
                            )(this)
                        }.await()
                    }

                    is Failure -> canLoadInterstitialResult
                }
            }

            is Failure -> canLoadAdsResult
        }
    }
}
