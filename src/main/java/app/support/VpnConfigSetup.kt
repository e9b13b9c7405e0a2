/*
 * Runs the splash-screen startup: ads and the app-open ad, the current-user check, billing, the
 * VPN configuration, and finally the choice between the home screen and the user agreement. Each
 * suspend step returns an Outcome, and a Failure from an inner call is returned at once, so later
 * work in that method runs only after success. The VPN path either skips the bundled config when a
 * stored segment is not pending verification, or reads default_config.json and then parses it or
 * verifies the saved zone. It then may force an API sync, depending on remote config. Navigation
 * is published through stateFlow, which OnUserAgreementAccepted also writes.
 */
package app.support

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import app.base.BaseSetup
import app.di.RepositoryHolder
import app.extensions.asUnit
import app.logging.Logger
import app.logging.LogUtils
import settings.AdRequestSettings
import settings.AdUnitSettings
import result.Result as Outcome
import app.segments.SegmentManager
import app.workers.AppWorkerEnqueuer
import app.vpn.servers.SyncRequest
import app.vpn.servers.GetCurrentSegmentUseCase
import app.vpn.servers.IsSegmentPendingVerificationUseCase
import app.vpn.servers.SaveUserAgreementUseCase
import app.vpn.servers.ShouldParseDefaultVpnConfigUseCase
import app.vpn.servers.ShouldShowUserAgreementUseCase
import app.vpn.servers.TokenRefreshTask
import app.vpn.servers.VerifySelectedVpnZoneUseCase
import app.vpn.servers.VpnConfigSync
import app.vpn.servers.ZoneLoader
import app.billing2.PlayBillingManager
import ads.interstitial.AdsInitializer
import ads.interstitial.AppOpenAdManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.valtavo.data.repositories.RegionLocaleResolver
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.splash.SplashActivity
import java.util.TimeZone
import splash.VpnConfigSetupState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.json.JSONObject

class VpnConfigSetup(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    val initRemoteConfigUseCase: TokenRefreshTask,
    val remoteConfigRepository: AdUnitSettings,
    val parseApiVpnConfigurationUseCase: VpnConfigSync,
    val shouldParseDefaultVpnConfigurationUseCase: ShouldParseDefaultVpnConfigUseCase,
    val parseDefaultVpnConfigurationUseCase: ZoneLoader,
    val verifySelectedVpnZoneUseCase: VerifySelectedVpnZoneUseCase,
    val getCurrentSegmentUseCase: GetCurrentSegmentUseCase,
    val isSegmentPendingVerificationUseCase: IsSegmentPendingVerificationUseCase,
    val ipRepository: AdRequestSettings,
    val countriesForUsingAllServerZoneManager: SegmentManager,
    val shouldShowUserAgreementUseCase: ShouldShowUserAgreementUseCase,
    val saveUserAgreementUseCase: SaveUserAgreementUseCase,
    appWorkerEnqueuer: AppWorkerEnqueuer,
    val billingService: PlayBillingManager,
    val adsService: AdsInitializer,
    val appOpenAdService: AppOpenAdManager
) : BaseSetup(appServicesProvider, logger) {

    /**
     * Starts at SplashIdleState and is only ever assigned OpenHome or OpenUserAgreement here, so
     * the latest write wins.
     */
    val stateFlow = MutableStateFlow<VpnConfigSetupState>(SplashIdleState)

    /** Runs the launch setup for the splash; the outcome arrives through [stateFlow]. */
    fun proceedLaunch(activity: SplashActivity) {
        // The work runs in viewModelScope, so this call returns at once and results show up only
        // through stateFlow.
        viewModelScope.launch { setupAppFlow(activity) }
    }

    fun openNextScreen() = openHomeOrUserAgreement()

    suspend fun startAfterSplash(
        activity: SplashActivity
    ): Outcome<Unit> {
        // Ads are initialised first; a Failure ends the method before the app-open ad is
        // considered at all.
        val adsInitResult = adsService.initAds(
            activity,
            isScheduledAdTask = false
        )

        if (adsInitResult is Outcome.Failure) {
            return adsInitResult.asUnit()
        }

        // The decision itself is an Outcome: a Failure is returned unchanged, a Success is
        // unwrapped to the Boolean.
        val shouldShowAdResult = appOpenAdService.shouldShowAd()

        val shouldShowAd = when (shouldShowAdResult) {
            is Outcome.Failure -> return shouldShowAdResult.asUnit()
            is Outcome.Success -> shouldShowAdResult.value
        }

        if (shouldShowAd) {
            // The Outcome of loading and showing the ad is not checked here, so this method
            // returns Success whether or not the ad appeared.
            showAppOpenAd(activity)
        }

        return Outcome.Success(Unit).asUnit()
    }

    suspend fun loadDeviceSettings(): Outcome<Unit> {
        // Only success or failure is kept; asUnit drops the value of the user check.
        return appServicesProvider.cacheStore.checkCurrentUser().asUnit()
    }

    suspend fun queryBillingStatus(): Outcome<Unit> {
        return billingService.initBilling().asUnit()
    }

    suspend fun setupVpnConfig(activity: SplashActivity): Outcome<Unit> {
        val logTag = "log.config"
        // True only when a stored segment exists and is not pending verification; the bundled file
        // is then never read and only the remote-fetch decision runs.
        if (isSegmentUnverified()) {
            LogUtils.warn(
                logger,
                logTag,
                "setupVpnConfig: verified segment exists, skipping bundled default_config.json"
            )
            return shouldFetchConfigAtStartup(logTag)
        }

        // The whole asset is read into memory and use closes the reader; a missing asset throws
        // from open and escapes as an exception rather than an Outcome.Failure.
        val assetJson = activity.assets.open("default_config.json").bufferedReader().use { it.readText() }
        LogUtils.info(
            logger,
            logTag,
            "setupVpnConfig: default_config.json read, length=${assetJson.length}"
        )

        // The asset must be a JSON object with a string "config" field; trimming first tolerates
        // surrounding whitespace, and a parse error or missing key is logged and then rethrown.
        fun extractEncryptedConfig(jsonContent: String): String = try {
            JSONObject(jsonContent.trim()).getString("config")
        } catch (e: Exception) {
            logger.error(logTag, "extractEncryptedConfig: parse failed", e)
            throw e
        }

        val encryptedData = extractEncryptedConfig(assetJson)
        logger.log(logTag, "setupVpnConfig: config extracted from JSON, length=${encryptedData.length}", null)

        // The still-encrypted string decides whether the bundled config should replace what is
        // saved; a Failure is returned unchanged.
        val shouldParseResult = shouldParseDefaultVpnConfigurationUseCase(encryptedData)
        val shouldParseDefault = when (shouldParseResult) {
            is Outcome.Failure -> return shouldParseResult
            is Outcome.Success -> shouldParseResult.value
        }

        LogUtils.info(logger, logTag, "setupVpnConfig: shouldParseDefaultConfig=$shouldParseDefault (true=parse & save default, false=use saved config)")

        // false keeps the saved config and only verifies the selected zone; true hands
        // encryptedData to loadZone, which, per the log text, parses the default config and saves
        // its zones.
        val defaultConfigResult = if (!shouldParseDefault) {
            logger.log(logTag, "setupVpnConfig: skipping parse, verifying selected zone", null)
            verifySelectedVpnZoneUseCase()
        } else {
            logger.log(logTag, "setupVpnConfig: parsing default config and saving zones", null)
            parseDefaultVpnConfigurationUseCase.loadZone(encryptedData).asUnit()
        }

        // Only a successful default-config step goes on to the remote-fetch decision.
        if (defaultConfigResult is Outcome.Failure) {
            return defaultConfigResult
        }

        return shouldFetchConfigAtStartup(logTag)
    }

    /**
     * Traces: the manager returns false, the flag stays null and the sync is forced; it returns
     * true with the remote key set to false, so Success comes back without syncing; it returns
     * true with only a static value, so the flag stays false and no sync runs.
     */
    suspend fun shouldFetchConfigAtStartup(logTag: String): Outcome<Unit> {
        val isGetVpnConfigsFromAllServersCountriesAndr = countriesForUsingAllServerZoneManager()

        val isFetchVpnConfigAtStartupFromRemote = if (isGetVpnConfigsFromAllServersCountriesAndr) {
            var isFetchEnabled = false
            try {
                val value = Firebase.remoteConfig.getValue("isFetchVpnConfigAtStartupAndr")
                // Only values coming from defaults or the backend count; a static value means none is set.
                if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                    isFetchEnabled = value.asBoolean()
                }
            } catch (e: Exception) {
                // Remote Config unavailable: keep false.
            }
            isFetchEnabled
        } else {
            null
        }

        // Without a remote check the config is always fetched at startup.
        val shouldFetchConfigAtStartup = isFetchVpnConfigAtStartupFromRemote ?: true
        // When the remote flag was never read, the log shows not_checked instead of null.
        LogUtils.warn(
            logger,
            logTag,
            "setupVpnConfig: countriesForUsingAllServerAndr=$isGetVpnConfigsFromAllServersCountriesAndr, " +
                "isFetchVpnConfigAtStartupAndr=${isFetchVpnConfigAtStartupFromRemote ?: "not_checked"}, " +
                "fetchAtStartup=$shouldFetchConfigAtStartup"
        )

        if (!shouldFetchConfigAtStartup) {
            return Outcome.Success(Unit)
        }

        logger.log(
            logTag,
            "setupVpnConfig: fetching API config before opening app (forceFetch, freshness check in updateVpnConfiguration)",
            null
        )

        // The true flag is what the log text calls forceFetch; the sync Outcome becomes this
        // method's result.
        return parseApiVpnConfigurationUseCase.syncConfiguration(SyncRequest(true)).asUnit()
    }

    /**
     * Traces: a blank, whitespace-only or failed segment lookup gives false; a segment with
     * pending false gives true; pending true or a failed pending lookup, which yields null, gives
     * false.
     */
    suspend fun isSegmentUnverified(): Boolean {
        val verifiedSegment = getCurrentSegmentUseCase().getOrNull()?.trim().orEmpty()
        if (verifiedSegment.isEmpty()) {
            return false
        }

        val isPendingVerification = isSegmentPendingVerificationUseCase().getOrNull()
        return isPendingVerification == false
    }

    fun openHomeOrUserAgreement() {
        // logTag here is the inherited property, not the local log.config tag used by the VPN
        // methods.
        logger.log(logTag, "openHomeOrUserAgreement", null)
        val simpleTimeZone = TimeZone.getDefault().id
        // Any default zone id outside russianTimeZones opens home at once, with no agreement
        // check.
        if (!RegionLocaleResolver.russianTimeZones.contains(simpleTimeZone)) {
            logger.log(logTag, "openHomeOrUserAgreement: skip for non-RU timezone", null)
            stateFlow.value = OpenHome
            return
        }
        // This branch sets the state asynchronously, so the method returns before stateFlow
        // changes; a failed agreement lookup yields null and opens home.
        viewModelScope.launch {
            if (shouldShowUserAgreementUseCase().getOrNull() == true) {
                stateFlow.value = OpenUserAgreement
            } else {
                stateFlow.value = OpenHome
            }
        }
    }

    suspend fun showAppOpenAd(activity: BaseActivity<*>): Outcome<Unit> {
        // Loading runs with a show timeout, and a load Failure is returned before showAd is tried.
        val adResult = appOpenAdService.loadAd(activity, showTimeOut = true)

        if (adResult is Outcome.Failure) {
            return adResult
        }

        return appOpenAdService.showAd(activity)
    }

}

/**
 * The user accepted the agreement: it is saved, and the home screen opens even when saving fails
 * (the failure is only logged).
 */
class OnUserAgreementAccepted(
    val viewModel: VpnConfigSetup,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.saveUserAgreementUseCase()
        if (result is Outcome.Failure) {
            viewModel.logger.log(viewModel.logTag, "onUserAgreementAccepted: failure=${result.error}", null)
        }
        // Set only after the save call returns, so OpenHome is published once the save attempt has
        // finished, whatever its result.
        viewModel.stateFlow.value = OpenHome
    }
}
