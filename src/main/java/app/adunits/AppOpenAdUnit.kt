/*
 * Starts the Vungle SDK for the ad stack. The call returns Success at once when the SDK is already
 * running; otherwise it suspends until the initialization listener reports success or an error.
 * The activity only supplies the application context.
 */
package app.adunits

import android.app.Activity
import app.ads.InitializerPlugin
import app.di.CoreModule
import app.logging.LogCategory
import app.logging.LogUtils
import app.logging.Logger
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import result.Failure
import result.Result
import result.Success

/** Vungle's SDK start-up, the ads' fallback network: starts the SDK once for the app's Vungle id. */
class AppOpenAdUnit(
    val logger: Logger,
    private val adUnitInfoProvider: CoreModule
) : InitializerPlugin {

    override suspend fun initialize(activity: Activity, enableDebug: Boolean): Result<Unit> {
        // Checked first, so a repeated call does not start a second init.
        if (VungleAds.isInitialized()) {
            LogUtils.logTopicInfo(logger, LogCategory.ADS, "vungle init: already initialized")
            return Success(Unit)
        }
        return suspendCancellableCoroutine { continuation ->
            VungleAds.init(activity.applicationContext, adUnitInfoProvider.getVungleAppId(), object : InitializationListener {
                override fun onSuccess() {
                    LogUtils.logTopicInfo(logger, LogCategory.ADS, "vungle init: succeeded")
                    if (continuation.isActive) continuation.resume(Success(Unit))
                }

                override fun onError(error: VungleError) {
                    LogUtils.logTopicInfo(logger, LogCategory.ADS, "vungle init: failed - $error")
                    // The VungleError itself becomes the failure, rather than a shared error
                    // singleton. The isActive check drops a callback that arrives after the caller
                    // was cancelled.
                    if (continuation.isActive) continuation.resume(Failure(error))
                }
            })
        }
    }
}
