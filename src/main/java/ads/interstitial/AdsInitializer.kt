/*
 * Chooses and starts the ad plugin for the app, with AdPlatform.CasPlatform as the primary and the
 * registry plugin keyed "VUNGLE" as the fallback. initAds sets the platform and calls
 * verifyAdsInitialization, which rules out a repeated or premium-blocked start and looks up
 * adsPlugin. It then calls initAdsPlugin, and any failure other than AdInitialized goes to
 * tryVungleFallback. A successful initialization on either path sets both initState and
 * initStateFlow to ConnectedState, after which later initAds calls succeed without touching a
 * plugin. currentPlatform and adsPlugin are mutable state that these methods read and overwrite in
 * turn.
 */
package ads.interstitial

import android.app.Activity
import app.ads.InitializerPlugin as AdsPlugin
import app.ads.state.AdInitializeForbidden
import app.ads.state.AdInitialized
import app.ads.status.InitState
import app.billing.IPremiumChecker as BillingInitializer
import app.logging.LogCategory
import app.logging.LogUtils
import app.plugins.PluginRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import result.Result
import result.flatMap
import result.flatMapFailure
import result.map
import settings.AdRequestSettings
import settings.AdUnitSettings

class AdsInitializer(
    private val logger: Logger,
    private val pluginRegistry: PluginRegistry,
    private val premiumChecker: BillingInitializer,
    adRequestSettings: AdRequestSettings,
    adUnitSettings: AdUnitSettings
) {
    /**
     * Set to CasPlatform at the start of every initAds call. tryVungleFallback switches it to
     * VunglePlatform and puts back the earlier value if Vungle cannot be created or fails to
     * initialize.
     */
    var currentPlatform: AdPlatform = AdPlatform.NoPlatform
        private set
    /**
     * Looked up only while it is uninitialized, then reused. tryVungleFallback overwrites it with
     * the Vungle plugin and keeps it even if Vungle fails, so a later initAds initializes
     * whichever plugin was stored last.
     */
    private lateinit var adsPlugin: AdsPlugin
    /**
     * initState is written together with this flow on success, so plain readers and flow
     * collectors see the same ConnectedState.
     */
    val initStateFlow = MutableStateFlow<InitState>(InitState.InitStateNotInitialized)
    var initState: InitState = initStateFlow.value
        private set

    /**
     * Initializes ads with CAS (Clever Ad Solutions) as the primary platform,
     * falling back to Vungle when the primary platform fails.
     */
    suspend fun initAds(activity: Activity, isScheduledAdTask: Boolean): Result<Unit> {
        // CAS (VelvoVik) is always used as the primary platform.
        currentPlatform = AdPlatform.CasPlatform
        LogUtils.v(logger, "Ads platform: CAS (forced, VelvoVik)")

        // Example: on a second call after success, verifyAdsInitialization returns
        // Failure(AdInitialized), flatMap skips initAdsPlugin, and flatMapFailure turns that into
        // Success(Unit).
        return verifyAdsInitialization(activity, isScheduledAdTask)
            .flatMap { initAdsPlugin(activity, isScheduledAdTask) }
            .flatMapFailure { error ->
                if (error is AdInitialized) {
                    Result.Success(Unit)
                } else {
                    LogUtils.m(
                        logger,
                        LogCategory.ADS,
                        "init: primary ads platform failed with error: $error, trying Vungle fallback (from CAS or AdMob)"
                    )
                    tryVungleFallback(activity, isScheduledAdTask, error)
                }
            }
    }

    /**
     * Falls back to the Vungle plugin when CAS or AdMob initialization fails.
     * Returns the original failure when the current platform is neither CAS nor AdMob.
     */
    private suspend fun tryVungleFallback(
        activity: Activity,
        isScheduledAdTask: Boolean,
        primaryError: Any
    ): Result<Unit> {
        val previousPlatform = currentPlatform
        // Only these two primary platforms get a fallback; for any other value the primary error
        // is returned unchanged.
        val isCasOrAdMob = previousPlatform is AdPlatform.AdMobPlatform || previousPlatform is AdPlatform.CasPlatform
        if (!isCasOrAdMob) {
            LogUtils.m(
                logger,
                LogCategory.ADS,
                "tryVungleFallback: skipping, unsupported primary platform (current: $previousPlatform)"
            )
            return Result.Failure(primaryError)
        }
        LogUtils.m(
            logger,
            LogCategory.ADS,
            "tryVungleFallback: primary platform $previousPlatform failed with error: $primaryError, switching to Vungle"
        )
        // Switched before the lookup, and both failure branches below restore previousPlatform.
        currentPlatform = AdPlatform.VunglePlatform
        val vunglePlugin = pluginRegistry.getPlugin("VUNGLE") as AdsPlugin?
        if (vunglePlugin == null) {
            LogUtils.m(
                logger,
                LogCategory.ADS,
                "tryVungleFallback: cannot create Vungle plugin, returning original failure"
            )
            currentPlatform = previousPlatform
            return Result.Failure(primaryError)
        }
        adsPlugin = vunglePlugin
        return vunglePlugin.initialize(activity, isScheduledAdTask)
            .map {
                LogUtils.m(logger, LogCategory.ADS, "tryVungleFallback: Vungle initialized successfully")
                initState = InitState.ConnectedState
                initStateFlow.value = InitState.ConnectedState
            }
            .flatMapFailure { vungleError ->
                LogUtils.w(
                    logger,
                    LogCategory.ADS,
                    "tryVungleFallback: primary ($previousPlatform) and Vungle both failed. " +
                        "Primary error: $primaryError, Vungle error: $vungleError. App will continue without ads."
                )
                currentPlatform = previousPlatform
                // The caller gets the primary platform's error; the Vungle error is only logged.
                Result.Failure(primaryError)
            }
    }

    private suspend fun verifyAdsInitialization(
        activity: Activity,
        isScheduledAdTask: Boolean
    ): Result<Unit> {
        // Checks run in order and the first match wins: already connected, then premium, then
        // plugin lookup.
        return when {
            initState == InitState.ConnectedState -> {
                LogUtils.m(logger, LogCategory.ADS, "verifyAdsInitialization: already initialized")
                Result.Failure(AdInitialized.INSTANCE)
            }

            premiumChecker.isBillingRequired() -> {
                LogUtils.m(logger, LogCategory.ADS, "verifyAdsInitialization: user is premium")
                Result.Failure(AdInitializeForbidden.INSTANCE)
            }

            else -> {
                // CAS is forced in initAds(); do not overwrite from config. Only ensure plugin exists below.
                LogUtils.v(logger, "verifyAdsInitialization: adsPlatform - $currentPlatform (forced CAS path)")

                // The registry lookup happens only once; after that the stored plugin is used even
                // if currentPlatform has changed.
                if (!this::adsPlugin.isInitialized) {
                    val platform = pluginRegistry.getPlugin(currentPlatform.platformName) as AdsPlugin?
                    if (platform == null) {
                        // A missing plugin is reported as AdInitializeForbidden, which initAds
                        // passes on to tryVungleFallback.
                        Result.Failure(AdInitializeForbidden.INSTANCE)
                    } else {
                        adsPlugin = platform
                        Result.Success(Unit)
                    }
                } else {
                    Result.Success(Unit)
                }
            }
        }
    }

    private suspend fun initAdsPlugin(activity: Activity, isScheduledAdTask: Boolean): Result<Unit> {
        // Only a successful initialize marks the state connected; a failure goes back to initAds
        // unchanged.
        return adsPlugin.initialize(activity, isScheduledAdTask)
            .map {
                initState = InitState.ConnectedState
                initStateFlow.value = InitState.ConnectedState
            }
    }
}
