/*
 * Loads the bundled default configuration's zones into an in-memory zone repository, selects zone
 * nl, and drives VpnServersViewModel for a user without a subscription. The steps are the listing,
 * a search, a free pick and a locked pick. The view model's CacheStore comes from the billing
 * initializer, and its ServerListLoader uses the same repository, remote config and billing
 * objects, so the list reflects the zones saved here. uiState changes on the main looper, which
 * awaitState advances, and events are collected on an unconfined coroutine.
 */
package app.server

import adconfig.AdConfigProvider
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsLogger
import app.di.ContextHolder
import app.di.CoreModule
import app.di.RepositoryHolder
import app.session.AnalyticsTracker
import app.vpn.service.CacheStore
import app.vpn.service.NetworkMonitor
import app.vpn.service.SystemPermissionsService
import app.vpn.servers.RegionLambdaOne
import app.vpn.servers.ServerListLoader
import app.vpn.servers.SettingsLambdaFive
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.repositories.RegionLocaleResolver
import com.valtavo.data.repositories.zoneRepository
import format.DateFormatter
import com.valtavo.data.models.ConnectionId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import result.Success
import mapper.toParsedVpnConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import subscription.SubscriptionStatusHolder
import uistate.Loaded
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnServersViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = app.logging.Logger()
    /**
     * allowMainThreadQueries lets runBlocking reach Room from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OneSRoomDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    private val analytics = AnalyticsLogger(logger, emptyList())
    private val repository = zoneRepository(context, logger, db, prefs, analytics)

    /**
     * billing.network is cast to CacheStore below; the cast throws ClassCastException if the
     * initializer returns another type.
     */
    private val billing = com.valtavo.data.repositories.billingInitializer(context, logger, prefs, analytics)
    private val remoteConfig = com.valtavo.data.repositories.RemoteConfigRepository(logger, analytics)

    private fun viewModel() = VpnServersViewModel(
        RepositoryHolder(
            billing.network as CacheStore, SystemPermissionsService(), NetworkMonitor(context, logger), AdConfigProvider(context),
            AnalyticsTracker(logger), billing, ContextHolder(context), CoreModule(),
        ),
        logger,
        ServerListLoader(RegionLocaleResolver(logger, remoteConfig), repository, remoteConfig, billing),
        RegionLambdaOne(repository),
        SettingsLambdaFive(repository),
        SubscriptionStatusHolder(logger),
    )

    /** Runs the main looper (the view model's scope) until the list shows [done]. */
    private fun <T> awaitState(viewModel: VpnServersViewModel, done: (Any?) -> T?): T {
        // Up to 100 rounds, each of 100 ms looper time and 20 ms sleep, which makes about 10 s of
        // virtual time; done returns null to keep waiting and any other value to stop.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Only Loaded states pass their data on; for any other state, done receives null.
            done((viewModel.uiState.value as? Loaded)?.data)?.let { return it }
            Thread.sleep(20)
        }
        // The message carries the last state, so a timeout shows where loading stopped.
        throw AssertionError("state ${viewModel.uiState.value}")
    }

    @Test
    fun unpaidUserSeesFreeAndLockedServersSearchesSelectsFreeAndIsOfferedPremiumForLocked() {
        // The config field holds an encrypted string: DateFormatter().decrypt yields JSON, Gson
        // maps it to VpnConfigurationApiModel, and toParsedVpnConfig gives the zones.
        val zones = context.assets.open("default_config.json").bufferedReader().use { it.readText() }
            .let { JsonParser.parseString(it).asJsonObject["config"].asString }
            .let { Gson().fromJson(DateFormatter().decrypt(it), VpnConfigurationApiModel::class.java) }
            .toParsedVpnConfig().zones
        // Zones and the selection are saved before the view model exists, so its first load
        // already sees them.
        runBlocking { repository.saveVpnZones(zones); repository.saveSelectedVpnZone(ConnectionId("nl")) }
        val viewModel = viewModel()
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }

        val all = awaitState(viewModel) { it as? FreeState }
        // Servers are compared as id sets, so their order is not checked.
        assertEquals(zones.filter { it.isFree }.map { it.id }.toSet(), all.freeServers.map { (it as ServerItemState).id }.toSet())
        assertEquals(zones.filterNot { it.isFree }.map { it.id }.toSet(), all.premiumServers.map { (it as ServerItemState).id }.toSet())
        // Without a subscription, every free server is enabled and no locked server is.
        assertTrue(all.freeServers.all { (it as ServerItemState).enabled } && all.premiumServers.none { (it as ServerItemState).enabled })
        // listOf(true) holds only if exactly one free server is selected and it is nl.
        assertEquals(listOf(true), all.freeServers.filter { (it as ServerItemState).selected }.map { (it as ServerItemState).id == ConnectionId("nl") })

        val locked = all.premiumServers.first() as ServerItemState
        // The query is the first three letters of the locked server's country, lowercased; for
        // Germany it would be ger.
        viewModel.updateSearchQuery(locked.country.take(3).lowercase())
        // The state is read without advancing the looper, so the search must update uiState at
        // once.
        val found = viewModel.uiState.value as Loaded
        // The expected free list keeps the free servers whose country contains those letters,
        // ignoring case, and the premium list holds only the locked server.
        assertEquals(FreeState(ArrayList(all.freeServers.filter { (it as ServerItemState).country.contains(locked.country.take(3), true) }), arrayListOf(locked)), found.data)

        // An unselected free server is chosen so that the click actually changes the selection.
        val free = all.freeServers.first { !(it as ServerItemState).selected } as ServerItemState
        viewModel.onServerClicked(free)
        viewModel.onServerClicked(locked)
        // Waits until both events have arrived; they are compared as a set, so their order is not
        // checked.
        awaitState(viewModel) { if (events.size == 2) true else null }
        assertEquals(listOf(SelectedWhileDisconnected, PremiumServerClicked).toSet(), events.toSet())
        // The free click is persisted to the repository, while the locked click leaves the
        // selection unchanged.
        assertEquals(free.id, (runBlocking { repository.getSelectedVpnZone() } as Success).value.id)
    }
}
