/*
 * Decides whether an app-open ad may be loaded or shown and hands the actual work to a platform
 * plugin. showAd checks that ads are set up and allowed, then runs canShowAd's daily-count, VPN,
 * ad-state and connection-count checks before showing on the main dispatcher. loadAd and showAd
 * are each serialized by their own mutex, so a load and a show can still overlap. adState changes
 * only through setAdState, which applies canTransitionTo. canShowAd reads adAppOpenPlugin, so it
 * relies on verifyAdsInitialization having resolved the plugin first, as showAd ensures.
 */
package ads.interstitial

import app.ads.manager.AdManager as AppOpenAdPlugin
import app.ads.quota.AdQuotaChecker
import app.plugins.PluginRegistry
import app.ads.state.AdInitializeForbidden
import app.ads.state.AdLoading
import app.ads.state.AdShowForbidden
import app.ads.status.AdState
import app.ads.status.AdState.AdStateIdle
import app.ads.status.AdState.AdStateLoaded
import app.ads.status.AdState.AdStateLoading
import app.ads.status.InitState.ConnectedState
import app.prefs.AdTimeoutHelper
import app.prefs.ConnectionCountTask
import app.lambda.AdTimeoutCallback
import app.analytics.AnalyticsLogger
import app.billing.IPremiumChecker as BillingInitializer
import app.lambdas.SaveTimeoutBlock
import app.logging.LogUtils
import app.logging.LogCategory
import logging.Logger
import result.Result
import result.asFailure
import result.asSuccess
import result.then
import app.vpn.local.LocalVpnChecker
import app.vpn.service.NetworkMonitor
import android.app.Activity
import android.content.SharedPreferences
import dagger.Lazy
import com.valtavo.data.repositories.VpnConnectionRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import settings.AdRequestSettings
import settings.AdUnitSettings

/**
 * Load time limit in milliseconds, used only when loadAd is called with showTimeOut true.
 */
private const val AD_LOAD_TIMEOUT_MS = 5000L

/**
 * The internal dependencies are visible, within this module, to code that is handed this manager,
 * such as the helpers built in showAppOpenAd, loadAppOpenAd and onTimeoutReached.
 */
class AppOpenAdManager(
    internal val logger: Logger,
    private val adConfig: AdsInitializer,
    private val pluginRegistry: PluginRegistry,
    private val premiumChecker: BillingInitializer,
    internal val localVpnChecker: LocalVpnChecker,
    internal val globalVpnChecker: NetworkMonitor,
    internal val ioDispatcher: Lazy<SharedPreferences>,
    private val vpnConnectionRepository: VpnConnectionRepository,
    private val adFrequencyStore: AdRequestSettings,
    private val adFrequencyPolicy: AdUnitSettings,
    internal val adEventTracker: AnalyticsLogger,
    internal val coroutineScope: CoroutineScope,
) {

    /**
     * Resolved on the first successful verifyAdsInitialization and reused after that. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var adAppOpenPlugin: AppOpenAdPlugin
    /**
     * Separate locks: two loads never run at once and two shows never run at once, but one load
     * and one show can.
     */
    private val loadMutex = Mutex()
    private val showMutex = Mutex()

    /**
     * The public setter is private, so every change must pass the transition check in setAdState.
     */
    internal var adState: AdState = AdStateIdle
        private set
    /**
     * Holds the same value as adState. Both are written together only when a transition is
     * accepted.
     */
    private val adStateFlow = MutableStateFlow(adState)

    /**
     * The steps are chained with then: the setup check first, then canShowAd, then the plugin
     * show. The show lock is held until the show finishes.
     */
    suspend fun showAd(activity: Activity): Result<Unit> {
        showMutex.withLock {
            LogUtils.log(logger, LogCategory.ADS, "appOpen showAd")
            return verifyAdsInitialization().then {
                canShowAd().then {
                    // The show coroutine holds the activity only weakly, so this path does not
                    // keep it alive.
                    val activityReference = WeakReference(activity)
                    // Runs in the manager's own scope on the main dispatcher. await then suspends
                    // the caller until the show result is ready.
                    coroutineScope.async(Dispatchers.Main) {
                        showAppOpenAd(activityReference)
                    }.await()
                }
            }
        }
    }

    /**
     * If showTimeOut is true, the load is limited to AD_LOAD_TIMEOUT_MS and onTimeoutReached
     * supplies the timeout result. If false, the load can take as long as it needs.
     */
    suspend fun loadAd(activity: Activity, showTimeOut: Boolean): Result<*> {
        loadMutex.withLock {
            LogUtils.log(logger, LogCategory.ADS, "appOpen loadAd")
            return if (showTimeOut) {
                AdTimeoutHelper.timeout.runWithTimeout(
                    AD_LOAD_TIMEOUT_MS,
                    { loadAppOpenAd(activity) },
                    { onTimeoutReached() }
                )
            } else {
                loadAppOpenAd(activity)
            }
        }
    }

    /**
     * Every refusal here returns AdInitializeForbidden. The checks run in this order: the setup
     * state must be ConnectedState, isBillingRequired must be false, and a plugin must be found.
     */
    internal fun verifyAdsInitialization(): Result<Unit> {
        if (adConfig.initState !is ConnectedState) {
            LogUtils.log(
                logger,
                LogCategory.ADS,
                "appOpen verifyAdsInitialization: can not request ads"
            )
            return AdInitializeForbidden.INSTANCE.asFailure()
        }

        if (premiumChecker.isBillingRequired()) {
            LogUtils.log(
                message = "appOpen verifyAdsInitialization: user is premium",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return AdInitializeForbidden.INSTANCE.asFailure()
        }

        // If the registry returns null, the field stays uninitialized and the next call looks the
        // plugin up again.
        if (!this::adAppOpenPlugin.isInitialized) {
            adAppOpenPlugin = pluginRegistry.getPlugin(adConfig.currentPlatform.platformName) as AppOpenAdPlugin?
                ?: return AdInitializeForbidden.INSTANCE.asFailure()
        }

        return Unit.asSuccess()
    }

    /**
     * A yes/no check: refusals come back as Success(false), not as failures. Unlike canShowAd, it
     * does not look at VPN connection state, adState or the plugin. Example: minVpn 1 and a count
     * of 0 gives Success(false).
     */
    suspend fun shouldShowAd(): Result<Boolean> {
        if (premiumChecker.isBillingRequired()) {
            LogUtils.log(
                message = "appOpen shouldShowAd: user is premium",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return false.asSuccess()
        }

        // The current time is wrapped for ConnectionCountTask, which also takes the lazy
        // SharedPreferences. The task runs on Dispatchers.IO, and a false result refuses the ad.
        val counterCondition = SaveTimeoutBlock(System.currentTimeMillis())

        val count = withContext(Dispatchers.IO) {
            ConnectionCountTask(ioDispatcher, counterCondition).run()
        }
        if (!count) {
            LogUtils.log(
                message = "appOpen shouldShowAd: ad was already shown today",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return false.asSuccess()
        }

        // This gives 0 or 1 and is compared with the repository's count of successful VPN
        // connections.
        val minVpn = checkVpnUsage()
        val vpnCountResult =
            vpnConnectionRepository.getSuccessfulVpnConnectionsCount()

        return vpnCountResult.then { successfulVpn ->
            LogUtils.log(
                logger,
                LogCategory.ADS,
                "appOpen shouldShowAd: VPN successful connections count=$successfulVpn, " +
                        "minRequired=$minVpn"
            )
            (successfulVpn >= minVpn).asSuccess()
        }
    }

    /**
     * The cheap local checks run first, the repository count comes next, and the plugin's own
     * verdict comes last. Each refusal is logged and returns early.
     */
    private suspend fun canShowAd(): Result<Unit> {
        val counterCondition = SaveTimeoutBlock(System.currentTimeMillis())

        val count = withContext(Dispatchers.IO) {
            ConnectionCountTask(ioDispatcher, counterCondition).run()
        }
        if (!count) {
            LogUtils.log(
                message = "appOpen canShowAd: ad was already shown today",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return AdShowForbidden.INSTANCE.asFailure()
        }

        if (!localVpnChecker.isDisconnected()) {
            LogUtils.log(
                message = "appOpen canShowAd: local VPN is not disconnected",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return AdShowForbidden.INSTANCE.asFailure()
        }

        if (globalVpnChecker.isGlobalVpnConnected()) {
            LogUtils.log(
                message = "appOpen canShowAd: global VPN is connected",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return AdShowForbidden.INSTANCE.asFailure()
        }

        // This is checked before the general not-Loaded case, so a load still in progress returns
        // AdLoading rather than AdShowForbidden.
        if (adState == AdStateLoading) {
            LogUtils.log(
                message = "appOpen canShowAd: ad is still loading",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return AdLoading.INSTANCE.asFailure()
        }

        if (adState != AdStateLoaded) {
            LogUtils.log(
                message = "appOpen canShowAd: current state $adState",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            return AdShowForbidden.INSTANCE.asFailure()
        }

        val minVpn = checkVpnUsage()
        val vpnCountResult =
            vpnConnectionRepository.getSuccessfulVpnConnectionsCount()

        return vpnCountResult.then { successfulVpn ->
            if (successfulVpn < minVpn) {
                LogUtils.log(
                    message = "appOpen canShowAd: VPN successful connections are not enough",
                    logger = logger,
                    logCategory = LogCategory.ADS
                )
                return AdShowForbidden.INSTANCE.asFailure()
            }
            // The plugin decides last. This needs adAppOpenPlugin to be set, which happens in
            // showAd's verifyAdsInitialization step.
            adAppOpenPlugin.canShowAd()
        }
    }

    /**
     * coroutineScope gives the show helper a child scope and does not return until every coroutine
     * it starts has finished.
     */
    private suspend fun showAppOpenAd(activityReference: WeakReference<Activity>): Result<Unit> =
        coroutineScope { appOpenShowAd(this@AppOpenAdManager, activityReference).invoke(this) }

    /**
     * Hands the whole load to the helper built from this manager and the activity. Any time limit
     * is applied outside, in loadAd.
     */
    private suspend fun loadAppOpenAd(activity: Activity): Result<Unit> = appOpenCanLoad(this, activity).invoke()

    /** The load outran AD_LOAD_TIMEOUT_MS: AdTimeoutCallback kind 18 logs and tracks it, and the load reports AdLoadTimeout. */
    @Suppress("UNCHECKED_CAST")
    private fun onTimeoutReached(): Result<Unit> = AdTimeoutCallback(this, 18).invoke() as Result<Unit>

    // Minimum number of successful VPN connections required before the ad may be shown
    private suspend fun checkVpnUsage(): Int {
        // Example: if the quota check returns true the minimum is 0, so even zero successful
        // connections pass. Otherwise it is 1, so at least one successful connection is needed.
        return if (AdQuotaChecker.checkAdQuotaAvailability(adFrequencyStore, adFrequencyPolicy)) 0 else 1
    }

    /**
     * A blocked transition is only logged. adState and adStateFlow then both keep their current
     * value.
     */
    internal fun setAdState(newState: AdState) {
        if (adState.canTransitionTo(newState)) {
            LogUtils.log(
                message = "Switching app-open adState: current=$adState, new=$newState",
                logger = logger,
                logCategory = LogCategory.ADS
            )
            this.adState = newState
            this.adStateFlow.value = newState
        } else {
            LogUtils.log(
                message = "App-open switch blocked: current=$adState, new=$newState",
                logger = logger,
                logCategory = LogCategory.ADS
            )
        }
    }
}
