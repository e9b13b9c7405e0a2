package app.home.update

import ads.interstitial.AdsInitializer
import ads.interstitial.InterstitialAdManager
import androidx.lifecycle.viewModelScope
import app.billing2.PlayBillingManager
import app.di.ServicesProvider
import base.BaseViewModel
import base.SnackbarMessage
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.valtavo.R
import com.valtavo.presentation.base.activity.BaseActivity
import kotlinx.coroutines.launch
import logging.Logger
import result.Failure
import result.Result
import result.Success
import utils.normalize

/**
 * Shared tag linking the install snackbar to its action and dismiss callbacks.
 */
private const val UPDATE_INSTALL_TAG = "UPDATE_INSTALL_TAG"

class HomeViewModel(
    appServicesProvider: ServicesProvider,
    logger: Logger,
    private val billingService: PlayBillingManager,
    private val adsService: AdsInitializer,
    val interstitialAdService: InterstitialAdManager
) : BaseViewModel<UpdateEvent>(appServicesProvider, logger) {

    // Once set, the install-ready snackbar is not shown again.
    var updateInstallPending = false

    /**
     * Tapping the install snackbar's action leads here and asks the activity to complete the
     * update.
     */
    override fun onTagEvent(tag: String) {
        super.onTagEvent(tag)
        when (tag) {
            UPDATE_INSTALL_TAG -> {
                sendEvent(UpdateEvent.CompleteUpdate)
            }
        }
    }

    /**
     * Any flag for this tag, true or false, marks the prompt as handled, so it stays hidden until
     * the view model is recreated.
     */
    override fun onTagFlag(tag: String, flag: Boolean) {
        super.onTagFlag(tag, flag)
        when (tag) {
            UPDATE_INSTALL_TAG -> {
                updateInstallPending = true
            }
        }
    }

    fun showInstallReadySnackbar() {
        logger.log(logTag, "onInstallReady")
        if (updateInstallPending) return
        showMessage {
            SnackbarMessage(
                duration = -1L,
                message = getString(R.string.install_ready),
                action = getString(R.string.install_now),
                tag = UPDATE_INSTALL_TAG,
            )
        }
    }

    fun onUpdateReady(appUpdateInfo: AppUpdateInfo) {
        logger.log(logTag, "onUpdateReady")
        sendEvent(UpdateReady(appUpdateInfo))
    }

    fun retrySetupAds(activity: BaseActivity) {
        viewModelScope.launch {
            // Failures are only logged; the user sees nothing, and a later reconnect may retry.
            when (val response = setupAds(activity)) {
                is Success -> {
                    logger.log(logTag, "retrySetupAds: success")
                }

                is Failure -> {
                    logger.log(
                        logTag,
                        "retrySetupAds: failure=${response.error}, message=${response.error.message}"
                    )
                }
            }
        }
    }

    /**
     * The interstitial loads only after ads init succeeds, otherwise the init failure is returned
     * unchanged.
     */
    suspend fun setupAds(activity: BaseActivity): Result {
        val initResult = adsService.initAds(activity, true)
        return when (initResult) {
            is Failure -> {
                initResult
            }

            is Success -> {
                interstitialAdService.loadAd(activity, false)
            }
        }
    }

    suspend fun checkBilling(): Result {
        // Normalizing turns the billing outcome into the same Result type used for ads setup.
        return billingService.initBilling().normalize()
    }
}
