/*
 * Handles Play update checks and the view model's update events for the home activity, chosen by
 * the type fixed at construction. The argument is cast to AppUpdateInfo or UpdateEvent according
 * to that type, so a mismatched argument throws ClassCastException. Type 1 feeds onUpdateReady,
 * whose UpdateReady event comes back here to start the flexible flow; type 0 shows the install
 * snackbar, whose tag event later returns here as CompleteUpdate.
 */
package app.home.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.valtavo.presentation.features.home.HomeActivity

// type 0 checks for a downloaded update, type 1 checks for an available update,
// any other type handles the view model's update events.
class UpdateEventHandler(
    private val activity: HomeActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                with(activity) {
                    val appUpdateInfo = p1 as AppUpdateInfo
                    val installAvailable = appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
                    logger.log(logTag, "verifyAppInstall: installAvailable=$installAvailable")
                    if (installAvailable) {
                        (viewModel as HomeViewModel).showInstallReadySnackbar()
                    }
                }
            }

            1 -> {
                with(activity) {
                    val appUpdateInfo = p1 as AppUpdateInfo
                    val updateAvailable =
                        appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // Both an available update and permission for the FLEXIBLE type are required;
                    // otherwise the result is only logged.
                    val updateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    logger.log(
                        logTag,
                        "verifyAppUpdate: updateAvailable=$updateAvailable, updateAllowed=$updateAllowed"
                    )
                    if (updateAvailable && updateAllowed) {
                        (viewModel as HomeViewModel).onUpdateReady(appUpdateInfo)
                    }
                }
            }

            else -> {
                with(activity) {
                    when (val event = p1 as UpdateEvent) {
                        // The activity itself is passed so setupAds can use it for ad init and
                        // loading.
                        UpdateEvent.RetrySetup -> {
                            (viewModel as HomeViewModel).retrySetupAds(this@with)
                        }

                        UpdateEvent.CompleteUpdate -> {
                            logger.log(logTag, "startInstall")
                            // Reached when the install snackbar's tag event becomes CompleteUpdate
                            // in HomeViewModel.onTagEvent.
                            appUpdateManager.completeUpdate()
                        }

                        is UpdateReady -> {
                            logger.log(logTag, "startFlexibleUpdate")
                            // With no updateLauncher the update flow is not started and the event
                            // is dropped after logging.
                            updateLauncher?.let { launcher ->
                                appUpdateManager.startUpdateFlowForResult(
                                    event.appUpdateInfo,
                                    launcher,
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
