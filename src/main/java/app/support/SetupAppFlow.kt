package app.support

import com.valtavo.presentation.features.splash.SplashActivity
import app.extensions.asUnit
import result.flatMap
import result.onFailure
import result.onSuccess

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
        initRemoteConfigUseCase().asUnit()
    }.flatMap {
        setupVpnConfig(activity)
    }.flatMap {
        startAfterSplash(activity)
    }.onSuccess {
        logger.log(logTag, "setupApp: success")
        openNextScreen()
    }.onFailure {
        logger.log(logTag, "setupApp: failure=$it")
        // A failed setup still opens the next screen.
        openNextScreen()
    }
}
