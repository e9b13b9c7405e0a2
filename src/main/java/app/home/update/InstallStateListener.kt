package app.home.update

import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.zza
import com.valtavo.presentation.features.home.HomeActivity

/**
 * Reacts only to the downloaded state; every other install status is logged and otherwise ignored.
 */
class InstallStateListener(private val activity: HomeActivity) {

    fun onInstallStateUpdated(state: zza) {
        with(activity) {
            logger.log(logTag, "updateStateListener: installStatus: ${state.a}")
            when (state.a) {
                // The snackbar call itself skips showing once the user has dismissed it.
                InstallStatus.DOWNLOADED -> {
                    (viewModel as HomeViewModel).showInstallReadySnackbar()
                }
            }
        }
    }
}
