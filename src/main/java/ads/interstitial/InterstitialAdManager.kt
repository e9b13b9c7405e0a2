/*
 * Decides whether an interstitial ad may be loaded or shown, and runs the load and show flows.
 * Callers typically ask shouldShowAd, then call showAd. showAd goes through
 * verifyAdsInitialization, which attaches the platform plugin, and then canShowAd. On a
 * recoverable failure it waits for the load or reloads, and it finishes by running the show
 * coroutine on the main thread. Ad state moves only through setAdState, which keeps adState and
 * adStateFlow in step. Load and show calls are each serialised by their own mutex.
 */
package ads.interstitial

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.lambda.AdTimeoutCallback
import android.content.SharedPreferences
import app.ads.InterstitialAdPlugin
import app.ads.quota.AdQuotaChecker
import app.ads.status.AdState
import app.ads.status.AdState.AdStateIdle
import app.ads.status.AdState.AdStateLoaded
import app.ads.status.AdState.AdStateLoading
import app.ads.status.InitState.ConnectedState
import app.plugins.PluginRegistry
import dagger.Lazy
import settings.AdRequestSettings
import settings.AdUnitSettings
import app.ads.state.AdExpired
import app.ads.state.AdInitializeForbidden
import app.ads.state.AdLoading
import app.ads.state.AdShowForbidden
import app.prefs.AdTimeoutHelper
import app.prefs.ConnectionCountTask
import app.analytics.AnalyticsLogger
import app.billing.IPremiumChecker
import app.logging.LogCategory
import logging.Logger
import app.logging.LogUtils
import result.Failure
import result.Result
import result.Success
import app.tasks.AdConnectionCheckTask
import app.vpn.service.NetworkMonitor as GlobalVpnChecker
import app.vpn.local.LocalVpnChecker
import com.valtavo.data.repositories.VpnConnectionRepository as IVpnConnectionRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The load, show and timeout helper objects are each given this instance rather than copies of its
 * dependencies.
 */
class InterstitialAdManager(
    internal val logger: Logger,
    private val segmentApi: AdsInitializer,
    private val pluginRegistry: PluginRegistry,
    private val premiumChecker: IPremiumChecker,
    internal val localVpnChecker: LocalVpnChecker,
    internal val globalVpnChecker: GlobalVpnChecker,
    internal val connectionRepository: Lazy<SharedPreferences>,
    private val vpnRepository: IVpnConnectionRepository,
    private val adRequestSettings: AdRequestSettings,
    private val adUnitSettings: AdUnitSettings,
    internal val analyticsLogger: AnalyticsLogger,
    internal val scope: CoroutineScope,
) {
    /**
     * Assigned only inside verifyAdsInitialization, so reading it before a successful check throws
     * UninitializedPropertyAccessException; canShowAd is reached only after that check has
     * succeeded.
     */
    lateinit var adInterstitialPlugin: InterstitialAdPlugin

    /**
     * loadAd holds showMutex and showAd holds loadMutex. A reload inside showAd therefore takes a
     * different lock and does not block on itself.
     */
    private val showMutex = Mutex()
    private val loadMutex = Mutex()

    /**
     * Only transitions that the current state's canTransitionTo accepts are applied; any other
     * request is logged and dropped. Writing both the field and the flow keeps collectors of
     * adStateFlow in line with adState.
     */
    internal fun setAdState(newState: AdState) {
        if (adState.canTransitionTo(newState)) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial switching adState: current=$adState, new=$newState"
            )
            adState = newState
            adStateFlow.value = newState
        } else {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial switch blocked: current=$adState, new=$newState"
            )
        }
    }

    /**
     * The private setter forces every state change through setAdState.
     */
    internal var adState: AdState = AdStateIdle
        private set
    /**
     * Starts from the value adState has at construction, which is AdStateIdle.
     */
    internal val adStateFlow = MutableStateFlow(adState)

    /**
     * The cooldown follows the same quota check that isAdsDisabled uses, so a true result gives
     * both the short 600000 ms pause and a minimum of 0 connections.
     */
    suspend fun getCooldownMillis(): Long {
        val isFirstConnection: Boolean = AdQuotaChecker.checkAdQuotaAvailability(
            adRequestSettings,
            adUnitSettings
        )
        // 10 минут или 2 часа
        return if (isFirstConnection) 600_000L else 7_200_000L
    }

    /**
     * This does not sleep. It pairs the current time with the cooldown, hands that condition to
     * ConnectionCountTask, and reports true only when the task returns exactly true.
     */
    private suspend fun waitForCooldown(): Boolean {
        val shownAt = System.currentTimeMillis()
        val coolDownMs = getCooldownMillis()
        val condition = InterstitialShowTimeCondition(shownAt, coolDownMs)
        val result =
            withContext(Dispatchers.IO) {
                ConnectionCountTask(connectionRepository, condition).run()
            }

        return result == true
    }

    /**
     * With canWaitOnTimeout the load flow is bounded by a 5000 ms limit and falls back to
     * onTimeoutReached. Without it, the load runs for as long as it needs.
     */
    suspend fun loadAd(
        activity: Activity,
        canWaitOnTimeout: Boolean,
    ): Result<*> {
        return showMutex.withLock {
            LogUtils.info(logger, LogCategory.ADS, "interstitial loadAd")

            val loadFlowCoroutine = CanLoadInterstitialCoroutine(this, activity)

            if (canWaitOnTimeout) {
                AdTimeoutHelper.timeout.runWithTimeout(
                    5000L,
                    { loadFlowCoroutine() },
                    { onTimeoutReached() }
                )
            } else {
                loadFlowCoroutine()
            }
        }
    }

    /** The load outran its 5000 ms cap: AdTimeoutCallback kind 19 logs and tracks it, and the load reports AdLoadTimeout. */
    private fun onTimeoutReached(): Result<*> = AdTimeoutCallback(this, 19).invoke() as Result<*>

    /**
     * The result serves as the minimum count of successful VPN connections, not as a flag. A true
     * quota check gives 0, so any count passes, and false gives 1, so at least one success is
     * needed.
     */
    suspend fun isAdsDisabled(): Int {
        val isFirstConnection: Boolean = AdQuotaChecker.checkAdQuotaAvailability(
            adRequestSettings,
            adUnitSettings
        )
        return if (isFirstConnection) 0 else 1
    }

    /**
     * This reuses ConnectionCountTask with an AdConnectionCheckTask on the IO dispatcher.
     * According to its log message, it clears the stored interstitial show time that the cooldown
     * check reads.
     */
    suspend fun resetShowCooldown() {
        withContext(Dispatchers.IO) {
            ConnectionCountTask(connectionRepository, AdConnectionCheckTask(Unit)).run()
        }
        LogUtils.verbose(logger, "resetInterstitialShowCooldown: сброшена пауза интерстишиала (ключ INTERSTITIAL_AD_SHOW_TIME_KEY)")
    }

    /**
     * This is a lighter check than canShowAd because it skips the VPN and ad-state checks. The
     * "no" answers come back as Success(false), and only a repository failure comes back as a
     * Failure.
     */
    suspend fun shouldShowAd(): Result<*> {
        // 0. Проверка на премиум
        if (premiumChecker.isBillingRequired()) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial shouldShowAd: user is premium",
            )
            return Success(false)
        }
        // 1. Проверка дедлайна показа
        val coolDownInactive = waitForCooldown()
        if (!coolDownInactive) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial shouldShowAd: ad was already shown in timeout period",
            )
            return Success(false)
        }
        // 2. Проверка количества успешных подключений VPN
        val vpnConnectionsCountResult = isAdsDisabled()
        val succeededVpnConnectionsCount = vpnRepository.getSuccessfulVpnConnectionsCount()
        when (succeededVpnConnectionsCount) {
            is Failure -> {
                return succeededVpnConnectionsCount
            }

            is Result.Success -> {
                val succeededVpnConnectionsCountSuccess = succeededVpnConnectionsCount.value
                LogUtils.info(
                    logger,
                    LogCategory.ADS,
                    "interstitial shouldShowAd: VPN successful connections count=$succeededVpnConnectionsCountSuccess, minRequired=$vpnConnectionsCountResult",
                )
                // Worked example: with a minimum of 1 and a stored count of 0, this returns
                // Success(false). With a minimum of 0, any count returns Success(true).
                return Success(succeededVpnConnectionsCountSuccess >= vpnConnectionsCountResult)
            }
        }
    }

    /**
     * canWaitLoading and canReloadExpired decide which failures from the checks can be recovered
     * from before showing. canWaitOnTimeout puts that recovery under the 5000 ms limit.
     */
    suspend fun showAd(
        activity: FragmentActivity,
        canWaitLoading: Boolean,
        canReloadExpired: Boolean,
        canWaitOnTimeout: Boolean,
    ): Result<*> {
        return loadMutex.withLock {
            LogUtils.info(logger, LogCategory.ADS, "interstitial showAd")

            var result = verifyAdsInitialization()

            // canShowAd runs only after initialization has succeeded, which ensures that
            // adInterstitialPlugin is set before canShowAd uses it.
            result =
                when (result) {
                    is Success<*> -> {
                        canShowAd()
                    }

                    is Failure -> {
                        result
                    }
                }

            when (result) {
                is Failure -> {
                    val error = result.error
                    when (error) {
                        is AdLoading ->
                            if (canWaitLoading) {
                                LogUtils.info(
                                    logger,
                                    LogCategory.ADS,
                                    "interstitial showAd: ad is still loading, waiting",
                                )
                                // After the wait, the result of the load-config coroutine is used
                                // directly and canShowAd is not run again. A Success here leads
                                // straight to the show step.
                                val loadingFlowCoroutine = LoadConfigCoroutine(this)
                                result =
                                    if (canWaitOnTimeout) {
                                        AdTimeoutHelper.timeout.runWithTimeout(
                                            5000L,
                                            { loadingFlowCoroutine() },
                                            { onTimeoutReached() }
                                        )
                                    } else {
                                        loadingFlowCoroutine()
                                    }
                            } else {
                                result = result
                            }

                        is AdExpired ->
                            if (canReloadExpired) {
                                LogUtils.info(
                                    logger,
                                    LogCategory.ADS,
                                    "interstitial showAd: ad is expired, reloading",
                                )
                                // This reload goes through loadAd and its own mutex. The failures
                                // built in this class are never AdExpired, so this branch runs
                                // only when AdExpired comes from the plugin check or from the
                                // repository.
                                result = loadAd(activity, canWaitOnTimeout)
                            } else {
                                result = result
                            }

                        else -> result =
                            result
                    }
                }

                is Success<*> -> result = result
            }

            // Показ только при успешной проверке
            if (result is Failure) {
                // Any failure that was not recovered, including a timeout result, is returned
                // without showing.
                return@withLock result
            }

            // The show coroutine holds the activity only weakly, so a pending show does not keep a
            // destroyed activity reachable.
            val showFlowCoroutine = ShowInterstitialAdCoroutine(this, WeakReference(activity))
            // The show runs on the main thread within the manager's scope. Awaiting it keeps
            // loadMutex held until the show finishes, so a second showAd call waits for it.
            return@withLock scope.async(Dispatchers.Main) { showFlowCoroutine() }.await()
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails decides the error. Only the
     * AdStateLoading case returns AdLoading, which is the one error that showAd can wait on. Every
     * other refusal is AdShowForbidden, apart from a repository failure, which is passed through.
     */
    private suspend fun canShowAd(): Result<*> {
        // 1. Проверка дедлайна показа
        val coolDownInactive = waitForCooldown()
        if (!coolDownInactive) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial shouldShowAd: ad was already shown in timeout period",
            )
            return Failure(AdShowForbidden.INSTANCE)
        }
        // Showing requires the local VPN to be disconnected.
        val isDisconnected = localVpnChecker.isDisconnected()
        if (!isDisconnected) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial canShowAd: local VPN is not disconnected",
            )
            return Failure(AdShowForbidden.INSTANCE)
        }
        // Showing also requires that no global VPN is connected.
        val isGlobalVpnConnected = globalVpnChecker.isGlobalVpnConnected()
        if (isGlobalVpnConnected) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial canShowAd: global VPN is connected",
            )
            return Failure(AdShowForbidden.INSTANCE)
        }

        if (adState == AdStateLoading) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial canShowAd: ad is still loading",
            )
            return Failure(AdLoading.INSTANCE)
        } else if (adState != AdStateLoaded) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial canShowAd: current state $adState",
            )
            return Failure(AdShowForbidden.INSTANCE)
        }
        // 2. Проверка количества успешных подключений VPN
        val minRequiredConnections = isAdsDisabled()
        val vpnCountResult = vpnRepository.getSuccessfulVpnConnectionsCount()
        when (vpnCountResult) {
            is Failure -> {
                return vpnCountResult
            }

            is Result.Success -> {
                // Worked example: with a minimum of 1, a count of 0 is refused here. With a
                // minimum of 0, no count is refused.
                if (vpnCountResult.value < minRequiredConnections) {
                    LogUtils.info(
                        logger,
                        LogCategory.ADS,
                        "interstitial canShowAd: VPN successful connections are not enough",
                    )
                    return Failure(AdShowForbidden.INSTANCE)
                }
            }
        }

        // The final result comes from the plugin, so a ready state in this class can still be
        // turned down by the ad platform.
        return adInterstitialPlugin.verifyAdShowable()
    }

    /**
     * Initialization is refused if the ad SDK is not in ConnectedState or billing is required. The
     * plugin is looked up the first time this passes and is kept after that. It is not replaced if
     * currentPlatform changes later.
     */
    internal fun verifyAdsInitialization(): Result<*> {
        val isInitialized = segmentApi.initState is ConnectedState
        if (!isInitialized) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial verifyAdsInitialization: can not request ads",
            )
            return Failure(AdInitializeForbidden.INSTANCE)
        }
        if (premiumChecker.isBillingRequired()) {
            LogUtils.info(
                logger,
                LogCategory.ADS,
                "interstitial verifyAdsInitialization: user is premium",
            )
            return Failure(AdInitializeForbidden.INSTANCE)
        }
        // Ленивая инициализация плагина
        if (!::adInterstitialPlugin.isInitialized) {
            val adUnitId = segmentApi.currentPlatform.platformName
            // If the registry has no plugin for the platform name, the call fails, and the next
            // call tries the lookup again.
            val plugin =
                pluginRegistry.getPlugin(adUnitId)
                    ?: return Failure(AdInitializeForbidden.INSTANCE)

            // The cast throws ClassCastException if the registered plugin is not an
            // InterstitialAdPlugin.
            adInterstitialPlugin = plugin as InterstitialAdPlugin
        }
        return Success(Unit)
    }
}
