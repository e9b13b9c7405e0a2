/*
 * Drives AdsInitializer, AppOpenAdManager and InterstitialAdManager against in-memory plugins that
 * record each init, load and show in calls, so tests can assert both Result values and the order
 * of SDK work. Premium status is a mutable flag read through the checker. The VPN always reports
 * disconnected, and country and ad-unit settings are fixed. Real SharedPreferences carry stored
 * show times between a manager's calls. The main dispatcher is replaced before each test and
 * restored after it.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.ads.InitializerPlugin
import app.ads.InterstitialAdPlugin
import app.ads.manager.AdManager
import app.ads.state.AdInitializeForbidden
import app.ads.state.AdShowForbidden
import app.analytics.AnalyticsLogger
import app.billing.IPremiumChecker
import app.plugins.PluginRegistry
import app.vpn.local.LocalVpnChecker
import app.vpn.service.NetworkMonitor
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.storage.VpnConnectionDataSource
import dagger.Lazy
import java.lang.ref.WeakReference
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result
import settings.AdRequestSettings
import settings.AdUnitSettings

/** Ad SDK start-up, then the app-open and interstitial managers' load, gates and show. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdManagersTest {
    /**
     * Robolectric gives each test a fresh application, so show times stored in this file do not
     * carry over between tests.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
    private val logger = Logger()
    /**
     * The checker reads this flag on every call, so a test must set it before calling initAds.
     */
    private var premium = false
    /**
     * Each fake appends its tag here. Tests compare the whole list, which checks both the order
     * and that nothing extra ran.
     */
    private val calls = mutableListOf<String>()

    private val premiumChecker = object : IPremiumChecker {
        override fun isBillingRequired() = premium
    }
    private val vpnDisconnected = object : LocalVpnChecker {
        override fun isDisconnected() = true
    }
    private val country = object : AdRequestSettings {
        override suspend fun detectCountryCode() = "de"
    }
    private val config = object : AdUnitSettings {
        override fun getCountriesForAllServer() = "de,fr"
        override fun getRuCountries() = emptyList<String>()
        override fun getVpnConnectSuccessRatePercentRu() = 0
    }

    /**
     * The initializer fake always succeeds, and its "init" entry proves that initAds reached the
     * plugin.
     */
    private val casInit = object : InitializerPlugin {
        override suspend fun initialize(activity: Activity, enableDebug: Boolean): Result<Unit> {
            calls += "init"
            return Result.Success(Unit)
        }
    }
    /**
     * Every gate opens and every call succeeds, so any Failure a test sees comes from the
     * manager's own checks, not from the plugin.
     */
    private val appOpen = object : AdManager {
        override fun canLoadAd(): Result<Unit> = Result.Success(Unit)
        override suspend fun loadAd(context: Context): Result<Unit> { calls += "appOpen.load"; return Result.Success(Unit) }
        override fun canShowAd(): Result<Unit> = Result.Success(Unit)
        override suspend fun showAd(activityRef: WeakReference<out Activity>): Result<Unit> { calls += "appOpen.show"; return Result.Success(Unit) }
    }
    private val interstitial = object : InterstitialAdPlugin {
        override fun verifyAdLoadable(): Result<Unit> = Result.Success(Unit)
        override suspend fun loadAd(context: Context): Result<Unit> { calls += "interstitial.load"; return Result.Success(Unit) }
        override fun verifyAdShowable(): Result<Unit> = Result.Success(Unit)
        override suspend fun showAd(reference: WeakReference<out Activity>): Result<Unit> { calls += "interstitial.show"; return Result.Success(Unit) }
    }

    /**
     * Wraps one fake as the only plugin under key CAS. kind is passed as given: 2 for the
     * initializer, 0 for app-open and 1 for interstitial in the calls below.
     */
    private fun registry(plugin: Any, kind: Int) = PluginRegistry(mapOf("CAS" to Provider { plugin }), kind)

    /**
     * Both managers take this same instance. In the first test, showAd before initAds on it fails
     * with AdInitializeForbidden.
     */
    private val adsInitializer = AdsInitializer(logger, registry(casInit, 2), premiumChecker, country, config)
    /**
     * The lambda returns the same prefs object on every get().
     */
    private val lazyPrefs = Lazy { prefs }
    private val vpnConnections = VpnConnectionRepository(
        logger, ConnectionRepository(prefs), VpnConnectionDataSource(ConnectionRepository(prefs)),
    )
    private val analytics = AnalyticsLogger(logger, emptyList())
    /**
     * An unconfined scope runs launched work inline on the calling thread until its first
     * suspension.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun appOpenManager() = AppOpenAdManager(
        logger, adsInitializer, registry(appOpen, 0), premiumChecker, vpnDisconnected,
        NetworkMonitor(context, logger), lazyPrefs, vpnConnections, country, config, analytics, scope,
    )

    /**
     * This manager differs from the app-open one only in its plugin registry.
     */
    private fun interstitialManager() = InterstitialAdManager(
        logger, adsInitializer, registry(interstitial, 1), premiumChecker, vpnDisconnected,
        NetworkMonitor(context, logger), lazyPrefs, vpnConnections, country, config, analytics, scope,
    )

    /**
     * Code that dispatches to Main runs eagerly on the test thread instead of waiting for a real
     * main dispatcher.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so later tests start from the real dispatcher.
     */
    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun appOpenAdLoadsAndShowsOncePerDayAfterTheSdkStarts() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val manager = appOpenManager()
        // Before the SDK has started, nothing may be requested.
        assertEquals(Result.Failure(AdInitializeForbidden.INSTANCE), manager.showAd(activity))

        assertEquals(Result.Success(Unit), adsInitializer.initAds(activity, false))
        assertEquals(Result.Success(Unit), manager.loadAd(activity, true))
        assertEquals(Result.Success(Unit), manager.showAd(activity))
        // Exactly one init, one load and one show ran, in that order. The refused first showAd
        // reached no plugin.
        assertEquals(listOf("init", "appOpen.load", "appOpen.show"), calls)
        // The show time is stored: the same day gives no second app-open ad.
        assertEquals(Result.Failure(AdShowForbidden.INSTANCE), manager.showAd(activity))
        // shouldShowAd agrees with the refused showAd, but reports it as Success(false) rather
        // than a Failure.
        assertEquals(Result.Success(false), manager.shouldShowAd())
    }

    @Test
    fun interstitialShowsAfterLoadThenWaitsOutItsCooldown() = runBlocking {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).get()
        // The result is not asserted, because this test only needs the SDK started.
        adsInitializer.initAds(activity, false)
        val manager = interstitialManager()
        // No show time is stored yet, so the cooldown is clear.
        assertEquals(Result.Success(true), manager.shouldShowAd())
        assertEquals(Result.Success(Unit), manager.loadAd(activity, false))
        // The three flags are passed as false. The fake show succeeds, so the manager records the
        // show time.
        assertEquals(Result.Success(Unit), manager.showAd(activity, false, false, false))
        // Any positive value under this key shows that the write happened, since 0 is the default
        // when the key is missing.
        assertTrue(prefs.getLong("INTERSTITIAL_AD_SHOW_TIME_KEY", 0L) > 0L)
        // Right after a show, the cooldown makes the manager refuse another ad.
        assertEquals(Result.Success(false), manager.shouldShowAd())
        // Clearing the cooldown lets the next interstitial through.
        manager.resetShowCooldown()
        // The same manager allows an ad again after the reset, without any new show.
        assertEquals(Result.Success(true), manager.shouldShowAd())
    }

    @Test
    fun premiumUsersGetNoAds() = runBlocking {
        premium = true
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // With the checker returning true, initAds fails.
        assertTrue(adsInitializer.initAds(activity, false) is Result.Failure)
        // The interstitial manager reports no ad as Success(false), not as a Failure.
        assertEquals(Result.Success(false), interstitialManager().shouldShowAd())
        // No plugin was touched: not init, and no load or show.
        assertEquals(emptyList<String>(), calls)
    }
}
