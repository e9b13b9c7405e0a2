package ads.interstitial

import la.Result
import la.Failure
import la.Success
import na.LogCategory
import q5.LogUtils
import Q9.AdLoadForbidden
import X9.AdStateLoading
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CanLoadInterstitialCoroutine(
    private val controller: InterstitialAdManager,
    private val context: Context
) {
    suspend operator fun invoke(): Result<Unit> = controller.let { lastInterstitialController ->
        when (val canLoadAdsResult = controller.verifyAdsInitialization()) {
            is Success<*> -> {
                when (
                    val canLoadInterstitialResult = if (controller.globalVpnChecker.isConnected()) {
                        LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial canLoadAd: global VPN is connected")
                        Failure(AdLoadForbidden)
                    } else if (!controller.localVpnChecker.isDisconnected()) {
                        LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial canLoadAd: local VPN is not disconnected")
                        Failure(AdLoadForbidden)
                    } else if (controller.adState == AdStateLoading) {
                        LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial canLoadAd: current state ${controller.adState}")
                        Failure(AdLoadForbidden)
                    } else {
                        controller.adInterstitialPlugin.canLoadAd()
                    }
                ) {
                    // Load the ad on the main thread and wait for its result.
                    is Success<*> -> {
                        val applicationContext = context.applicationContext
                        controller.scope.async(Dispatchers.Main) {
                            InterstitialLoadCoroutine(
                                controller,
                                applicationContext
                            )()
                        }.await()
                    }

                    is Failure -> canLoadInterstitialResult
                }
            }

            is Failure -> canLoadAdsResult
        }
    }
}
