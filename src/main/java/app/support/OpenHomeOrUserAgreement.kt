package app.support

import la.Failure
import la.Success

/**
 * Opens the home screen or the user agreement page based on
 * [ShouldShowUserAgreement] value.
 */
internal suspend fun VpnConfigSetup.openHomeOrUserAgreement() {
    when (val result = shouldShowUserAgreement.repository.shouldShowUserAgreement()) {
        is Success -> {
            if (result.value) {
                // show user agreement
                appOpenAdState.publish(ProxyArgs)
            } else {
                // show home
                navigate(Destination.Default)
            }
        }
        is Failure -> {
            // If the check fails, the error is logged and the default destination opens instead of
            // the agreement.
            logger.log(TAG, message = "openHomeOrUserAgreement: failure=${result.value}")
            navigate(Destination.Default)
        }
    }
}
