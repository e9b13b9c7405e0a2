package ads.interstitial

import la.Result
import la.Failure
import la.Success
import na.LogCategory
import q5.LogUtils
import N4.SaveTimeoutBlock
import Va.ConnectionCountTask
import X9.AdStateShowing
import X9.AdStateShown
import X9.AdStateError
import java.lang.ref.WeakReference
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowInterstitialAdCoroutine(
    private val controller: InterstitialAdManager,
    private val activityRef: WeakReference<FragmentActivity>
) {
    suspend operator fun invoke(): Result<Unit> {
        val lastInterstitialController = controller
        controller.setAdState(AdStateShowing)
        val showAdResult = controller.adInterstitialPlugin.doShowAd(activityRef)
        return when (showAdResult) {
            is Success<*> -> {
                LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial doShowAd: succeeded")
                controller.setAdState(AdStateShown)
                val saveTimeout = SaveTimeoutBlock(System.currentTimeMillis(), 5)
                withContext(Dispatchers.IO) {
                    ConnectionCountTask(
                        controller.connectionRepository,
                        saveTimeout
                    ).run()
                }
                Success(Unit)
            }

            is Failure -> {
                val error = showAdResult.value
                LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial doShowAd: failed")
                controller.setAdState(AdStateError)
                Failure(error)
            }
        }
    }
}
