/*
 * Checks the current user through the cache store and logs the outcome. On failure it also logs
 * the error, and shows a snackbar with the unauthorized text only when the user is unauthorized.
 */
package app.vpn.presentation

import app.vpn.R
import app.base.SnackbarMessage
import app.vpn.error.AuthException
import app.vpn.error.AuthUnauthorized
import result.Result

suspend fun HomeViewModel.fetchUsersMeResult() {
    this.appServicesProvider.cacheStore.checkCurrentUser().let { result ->
        when (result) {
            is Result.Success -> {
                this@fetchUsersMeResult.logger.log(this@fetchUsersMeResult.logTag, "fetchUsersMe: success", null)
            }
            is Result.Failure -> {
                // A failure whose error is not an AuthException throws ClassCastException here.
                val errorTyped = result.error as AuthException
                this@fetchUsersMeResult.logger.log(
                    this@fetchUsersMeResult.logTag,
                    "fetchUsersMe: failure=$errorTyped",
                    null
                )
                // Other auth errors are only logged, with no popup.
                if (errorTyped == AuthUnauthorized.INSTANCE) {
                    val popup = SnackbarMessage(
                        duration = 10_000,
                        message = this@fetchUsersMeResult.getString(R.string.text_unauthorized_popup_message)
                    )
                    this@fetchUsersMeResult.showMessage { popup }
                }
            }
        }
    }
}
