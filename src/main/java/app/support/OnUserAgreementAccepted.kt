/*
 * Saves the user's acceptance of the agreement, logs a failed save, then always navigates to the
 * default destination.
 */
package app.support

import la.Failure
import la.Success

/**
 * Called when user accepts the agreement.
 */
internal suspend fun VpnConfigSetup.onUserAgreementAccepted() {
    when (val result = saveUserAgreement.repository.acceptUserAgreement()) {
        is Success -> Unit
        is Failure -> logger.log(
            TAG,
            "onUserAgreementAccepted: failure=${result.value}",
        )
    }

    // Runs after both outcomes, so a failed save never keeps the user on this screen.
    navigate(Destination.Default)
}
