/*
 * Coordinates home-screen setup and Play in-app updates: billing then ads setup, update readiness,
 * and ad retries on reconnect or session loss. Work that needs the activity leaves as UpdateEvents
 * on the shared events flow, which UpdateEventHandler handles and may call back into, as with
 * RetrySetup and UpdateReady. The install snackbar's tag ties onTagEvent and onTagFlag to
 * updateInstallPending, which gates showInstallReadySnackbar.
 */
package app.home.update

import ads.interstitial.AdsInitializer
import ads.interstitial.InterstitialAdManager
import androidx.lifecycle.viewModelScope
import app.billing2.PlayBillingManager
import app.di.RepositoryHolder as ServicesProvider
import app.base.BaseViewModel
import app.base.SnackbarMessage
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.valtavo.R
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.HomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.logging.Logger
import network.NetworkAvailable
import result.Failure
import result.Result
import result.Success
import extensions.asUnitResult as normalize

/**
 * Tags the install-ready snackbar so its callbacks can be recognised in onTagEvent and onTagFlag.
 */
private const val UPDATE_INSTALL_TAG = "UPDATE_INSTALL_TAG"

class HomeViewModel(
    appServicesProvider: ServicesProvider,
    logger: Logger,
    val billingService: PlayBillingManager,
    private val adsService: AdsInitializer,
    val interstitialAdService: InterstitialAdManager
) : BaseViewModel(appServicesProvider, logger) {

    /** The in-app update and ads-setup events, for the activity. */
    val updateEvents: Flow<UpdateEvent> = events.filterIsInstance<UpdateEvent>()

    // Once set, the install-ready snackbar is not shown again.
    var updateInstallPending = false

    /**
     * Only the install snackbar's tag is acted on here: it becomes CompleteUpdate, which
     * UpdateEventHandler turns into appUpdateManager.completeUpdate(); other tags get only the
     * base handling.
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
     * For the install tag, any flag value, true or false, sets updateInstallPending; nothing in
     * this class sets it back to false.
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
        // Repeated DOWNLOADED reports from InstallStateListener or UpdateEventHandler show no
        // further snackbar once a pending install is recorded.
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

    /**
     * Unlike runSetup, a failure here is only logged, with no snackbar; an error that is not a
     * Throwable logs its message as null.
     */
    fun retrySetupAds(activity: BaseActivity<*>) {
        viewModelScope.launch {
            when (val response = setupAds(activity)) {
                is Success -> {
                    logger.log(logTag, "retrySetupAds: success")
                }

                is Failure -> {
                    logger.log(
                        logTag,
                        "retrySetupAds: failure=${response.error}, message=${(response.error as? Throwable)?.message}"
                    )
                }
            }
        }
    }

    /**
     * A Failure from initAds is returned as is and no ad is loaded; otherwise the result of loadAd
     * becomes the setup result, so both steps must succeed.
     */
    suspend fun setupAds(activity: BaseActivity<*>): Result<*> {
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

    /** Billing, then ads; a failure of either is shown in a snackbar (HomeSetupRunner). */
    suspend fun runSetup(activity: HomeActivity) = HomeSetupRunner(this, activity).invoke(viewModelScope)

    fun showErrorSnackbar(activity: HomeActivity, error: Any) {
        logger.log(logTag, "setupHome: failure=$error")
        showMessage { SnackbarMessage(message = activity.getString(R.string.home_setup_failed)) }
    }

    /** Each network change: once connected again, the ads setup is retried (AdsRetryOnConnect). */
    suspend fun onConnectionStateChanged(state: Any?) = AdsRetryOnConnect(this).invoke(state == NetworkAvailable)

    /** A ones:// link: the personal-server import screen opens with it. */
    fun handleDeepLink(uri: String) {
        logger.log(logTag, "handleDeepLink: uri=$uri")
        sendEvent(OpenDeepLink(uri))
    }

    /** The session as it stands now: once disconnected, an interstitial is loaded (VpnSessionObserver). */
    fun checkVpnSessionState(activity: HomeActivity) {
        // The state is read once per call, so later session changes are not handled by this call.
        viewModelScope.launch { VpnSessionObserver(this@HomeViewModel, activity).invoke(appServicesProvider.analytics.state) }
    }

    /**
     * HomeSetupRunner calls this first; a Failure here keeps setupAds from running.
     */
    suspend fun checkBilling(): Result<*> {
        return billingService.initBilling().normalize()
    }
}
