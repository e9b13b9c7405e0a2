/*
 * Shows an interstitial through the plugin and tracks the ad state around the call: Showing before
 * it, then Shown or Error after it. On success it runs a connection-count task on the IO
 * dispatcher and then returns Success. On failure the plugin's error is returned unchanged.
 */
package ads.interstitial

import result.Result
import result.Failure
import result.Success
import app.logging.LogCategory
import app.logging.LogUtils
import app.lambdas.SaveTimeoutBlock
import app.prefs.ConnectionCountTask
import app.ads.status.AdState.AdStateShowing
import app.ads.status.AdState.AdStateShown
import app.ads.status.AdState.AdStateError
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
        // The state becomes Showing before the plugin call, so observers see it even if showAd
        // suspends.
        controller.setAdState(AdStateShowing)
        val showAdResult = controller.adInterstitialPlugin.showAd(activityRef)
        return when (showAdResult) {
            is Success<*> -> {
                LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial doShowAd: succeeded")
                controller.setAdState(AdStateShown)
                // The timeout block is stamped with the current wall-clock time in milliseconds.
                val saveTimeout = SaveTimeoutBlock(System.currentTimeMillis(), 5)
                // withContext waits for the task, so Success is returned only after it finishes on
                // IO.
                withContext(Dispatchers.IO) {
                    ConnectionCountTask(
                        controller.connectionRepository,
                        saveTimeout
                    ).run()
                }
                Success(Unit)
            }

            is Failure -> {
                val error = showAdResult.error
                LogUtils.d(lastInterstitialController.logger, LogCategory.ADS, "interstitial doShowAd: failed")
                controller.setAdState(AdStateError)
                Failure(error)
            }
        }
    }
}
