package app.support

import com.valtavo.presentation.features.splash.SplashActivity
import app.util3.AppUtils

/**
 * Runs the app setup steps in order, stopping at the first failure,
 * then opens the next screen whether setup succeeded or not.
 */
internal suspend fun VpnConfigSetup.setupAppFlow(activity: SplashActivity) {
    // Each step runs only after the previous one succeeds; the first failure skips all later
    // steps.
    loadDeviceSettings().flatMap {
        queryBillingStatus()
    }.flatMap {
        AppUtils.ensureLoaded(initRemoteConfig.initialize())
    }.flatMap {
        setupVpnConfig(activity)
    }.flatMap {
        startAfterSplash(activity)
    }.onSuccess {
        logger.log(TAG, "setupApp: success")
        openNextScreen()
    }.onFailure {
        logger.log(TAG, "setupApp: failure=$it")
        // A failed setup still opens the next screen.
        openNextScreen()
    }
}
