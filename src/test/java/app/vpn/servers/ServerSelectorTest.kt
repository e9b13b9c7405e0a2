/*
 * Reads the bundled default_config.json asset, takes its "config" string, passes it through
 * DateFormatter().decrypt and Gson into VpnConfigurationApiModel, and saves the parsed zones into
 * a zone repository backed by an in-memory Room database. For each of two protocol names the test
 * saves that protocol and zone "nl" as the selection. It then compares selectAndBuild against a
 * server list it filters itself. A Success must name one of those servers, with id "nl" and source
 * RANDOM. A Failure is accepted only when nothing matched.
 */
package app.vpn.servers

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ads.AdRequestSettings
import app.analytics.AnalyticsLogger
import app.billing.BillingInitializer
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.service.ServiceHandler
import app.vpn.error.NoServerForProtocol
import app.vpn.service.NetworkMonitor
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.repositories.AppPreferencesRepository
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.ListRepository
import com.valtavo.data.repositories.RemoteConfigRepository
import com.valtavo.data.repositories.TorreRiaRepository
import com.valtavo.data.repositories.VpnZoneRepository
import dagger.Lazy
import format.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mapper.toParsedVpnConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import result.Failure
import result.Success
import scheduler.WorkerStarter
import com.valtavo.data.repositories.zoneRepository

/** Connect's server pick: only servers of the selected zone that serve the saved protocol qualify. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSelectorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = app.logging.Logger()
    /**
     * In-memory and allowed on the main thread so runBlocking on the test thread can query Room.
     * JUnit builds a new test instance per method, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OneSRoomDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    private val analytics = AnalyticsLogger(logger, emptyList())
    /**
     * The selector is built over this repository, so the protocol and zone saved through it below
     * are what selectAndBuild reads.
     */
    private val repository = zoneRepository(context, logger, db, prefs, analytics)
    private val selector = ServerSelector(repository, analytics, logger)

    @Test
    fun picksAServerOfTheSelectedZoneThatServesTheProtocol() = runBlocking {
        val zones = context.assets.open("default_config.json").bufferedReader().use { it.readText() }
            .let { JsonParser.parseString(it).asJsonObject["config"].asString }
            .let { Gson().fromJson(DateFormatter().decrypt(it), VpnConfigurationApiModel::class.java) }
            .toParsedVpnConfig().zones
        repository.saveVpnZones(zones)
        // The zone is taken from the parsed list so the expected servers are computed
        // independently of the selector.
        val zone = zones.first { it.id.value == "nl" }
        repository.saveSelectedVpnZone(ConnectionId("nl"))

        for (protocol in listOf("velvet", "wiski")) {
            repository.saveSelectedProtocol(protocol)
            // The expected set follows the protocol. "velvet" needs isVless and a non-blank
            // velvetUrl, and any other name, here "wiski", needs isWs and a non-blank wiskiUrl. A
            // server with isVless true but an empty velvetUrl is left out.
            val matching = zone.servers.filter {
                if (protocol == "velvet") it.isVless && !it.velvetUrl.isNullOrBlank() else it.isWs && !it.wiskiUrl.isNullOrBlank()
            }
            // Both outcomes are accepted so the check holds whatever servers the asset contains. A
            // Failure passes only when matching is empty and the error equals
            // NoServerForProtocol.INSTANCE.
            when (val result = selector.selectAndBuild()) {
                is Success -> {
                    assertTrue(result.value.serverCandidateInfo in matching)
                    assertEquals(ConnectionId("nl"), result.value.id)
                    assertEquals(ConnectionSource.RANDOM, result.value.source)
                }
                is Failure -> assertTrue(matching.isEmpty() && result.error == NoServerForProtocol.INSTANCE)
            }
        }
        // A zone without servers selects none.
        assertTrue(selector.buildSelection(zone.copy(servers = emptyList())) is Failure)
    }
}
