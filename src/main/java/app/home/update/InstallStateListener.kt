/*
 * Logs each install status it is given; only DOWNLOADED asks the view model for the install-ready
 * snackbar, which it skips once an install is pending.
 */
package app.home.update

import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallState
import com.valtavo.presentation.features.home.HomeActivity

class InstallStateListener(private val activity: HomeActivity) {

    fun onInstallStateUpdated(state: InstallState) {
        with(activity) {
            logger.log(logTag, "updateStateListener: installStatus: ${state.installStatus()}")
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    (viewModel as HomeViewModel).showInstallReadySnackbar()
                }
            }
        }
    }
}
