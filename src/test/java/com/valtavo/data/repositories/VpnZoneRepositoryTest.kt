/*
 * Tests VpnZoneRepository as the fixture builds it: Room in memory, the "app" preferences and
 * billing for an unpaid user. The TorreRiaRepository is shared with the zone repository, so a
 * personal server imported or deleted through it shows up in getVpnZones. The tests cover storing
 * the bundled zones and picking a selection, dropping zones on update, the defaults when nothing
 * is stored, the personal server, and the observed zone flow. bundledZones decrypts the same asset
 * the session tests read.
 */
package com.valtavo.data.repositories

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingInitializer
import app.service.ServiceHandler
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import backend.BackendServer
import java.io.File
import ads.AdRequestSettings
import app.analytics.AnalyticsLogger
import app.vpn.error.VpnZoneNotSelected
import app.vpn.service.NetworkMonitor
import protocol.ProtocolName
import resources.ResourceProvider
import source.RemoteSource
import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.Timestamp
import dagger.Lazy
import format.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import mapper.toParsedVpnConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Failure
import result.Success
import scheduler.WorkerStarter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnZoneRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = app.logging.Logger()
    private val db = Room.inMemoryDatabaseBuilder(context, OneSRoomDatabase::class.java).allowMainThreadQueries().build()
    /**
     * getSharedPreferences returns the same instance for the same name, so preferences and prefs
     * are one file, and the selection the repository saves can be read here.
     */
    private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    /**
     * The repository reads this same instance, which is how the import in the personal-server test
     * reaches the zone list.
     */
    private val torreRia = TorreRiaRepository(logger, RemoteSource(prefs, Gson()), Gson(), ResourceProvider(context))
    private val repository = zoneRepository(context, logger, db, prefs, torreRia = torreRia)

    /** The zones of the bundled default config, decrypted the way the app reads it. */
    private fun bundledZones() = context.assets.open("default_config.json").bufferedReader().use { it.readText() }
        .let { JsonParser.parseString(it).asJsonObject["config"].asString }
        .let { Gson().fromJson(DateFormatter().decrypt(it), VpnConfigurationApiModel::class.java) }
        .toParsedVpnConfig().zones

    @Test
    fun bundledZonesAreStoredAndOneIsSelectedAndKept() = runBlocking {
        // The bundled zones are de, nl and us, and nl has two servers.
        assertEquals(Success(Unit), repository.saveVpnZones(bundledZones()))
        val zones = (repository.getVpnZones() as Success).value
        assertEquals(listOf("de", "nl", "us"), zones.map { it.id.value }.sorted())
        assertEquals(2, zones.first { it.id.value == "nl" }.servers.size)

        // An unpaid user gets a random zone, which is saved and then kept.
        val selected = (repository.getSelectedVpnZone() as Success).value
        // The selection is stored as the zone id in preferences.
        assertEquals(selected.id.value, preferences.selectedZoneId)
        // A second call returns the same zone, because it reads the saved id and does not pick
        // again.
        assertEquals(selected, (repository.getSelectedVpnZone() as Success).value)

        val server = selected.servers.first()
        // A lookup needs both the zone id and the server id, and it wraps the server as
        // serverCandidateInfo.
        assertEquals(server, (repository.getVpnZoneServerById(selected.id, server.id) as Success).value.serverCandidateInfo)
        // An unknown server id in a known zone fails, and so does a known server id in an unknown
        // zone.
        assertTrue(repository.getVpnZoneServerById(selected.id, Timestamp(999)) is Failure)
        assertTrue(repository.getVpnZoneServerById(ConnectionId("xx"), server.id) is Failure)
    }

    @Test
    fun updateDropsZonesMissingFromTheNewConfigAndReselects() = runBlocking {
        repository.saveVpnZones(bundledZones())
        repository.saveSelectedVpnZone(ConnectionId("us"))
        // The selected zone "us" is left out of the update, so the update removes it from the
        // table.
        assertEquals(Success(Unit), repository.updateVpnZones(ArrayList(bundledZones().filter { it.id.value != "us" })))

        assertEquals(listOf("de", "nl"), (repository.getVpnZones() as Success).value.map { it.id.value }.sorted())
        // Verifying moves the selection from the removed zone to one that remains.
        assertEquals(Success(Unit), repository.verifySelectedVpnZone())
        assertTrue(preferences.selectedZoneId in listOf("de", "nl"))
    }

    @Test
    fun emptyZoneListSelectsNothing() = runBlocking {
        // With an empty table nothing can be selected, which gives VpnZoneNotSelected and not an
        // exception.
        assertEquals(Failure(VpnZoneNotSelected.INSTANCE), repository.getSelectedVpnZone())
        // Until a protocol is saved it is VELVET; the saved string "wiski" reads back as WISKI.
        assertEquals(Success(ProtocolName.VELVET), repository.getSelectedProtocol())
        repository.saveSelectedProtocol("wiski")
        assertEquals(Success(ProtocolName.WISKI), repository.getSelectedProtocol())
    }

    @Test
    fun personalServerCodeIsImportedListedLastSelectableAndDeleted() = runBlocking {
        // A personal-server code as the app's import reads it, sealed with the app's (placeholder) key.
        val link = "vless://4f1c9a@203.0.113.9:8443?security=reality&sni=www.example.com&pbk=k3y&sid=0a1b&path=%2Fws#me"
        // Sealed the same way as in the import test; the payload's velvet link carries a
        // percent-encoded path.
        val code = "ones://" + BackendServer(File("stubs/backend/backend.json"), ByteArray(32)).encrypt("{\"velvet\":\"$link\"}")
        // Replacing the end of the code breaks the seal, so the import is refused and nothing is
        // stored.
        assertTrue(torreRia.importTorreRia(code.dropLast(8) + "AAAAAAA=") is Failure)
        assertEquals(Success(false), torreRia.hasTorreRia())

        assertEquals(Success(Unit), torreRia.importTorreRia(code))
        // The personal zone is not stored in the table: it is added after the stored zones, so it
        // comes last.
        repository.saveVpnZones(bundledZones())
        val zones = (repository.getVpnZones() as Success).value
        val personal = zones.last()
        // Each location field is taken from part of the link: the host, the user part, pbk, sid
        // and the decoded path.
        assertEquals(listOf("personal_server", "203.0.113.9", "4f1c9a", "k3y", "0a1b", "/ws"), personal.run { listOf(id.value, location.ip, location.uuid, location.publicKey, location.sid, location.wsPath) })
        // The zone's only server keeps the whole link unchanged as its velvet value.
        assertEquals(link, personal.servers.single().velvet)

        repository.saveSelectedVpnZone(personal.id)
        // The personal zone can be selected and read back like a stored one.
        assertEquals(personal, (repository.getSelectedVpnZone() as Success).value)

        torreRia.deleteTorreRia()
        // After the delete, only the three bundled zones remain.
        assertEquals(3, (repository.getVpnZones() as Success).value.size)
    }

    @Test
    fun observedZonesFollowTheTableAndTheSelection() = runBlocking {
        // The channel is unlimited, so send never suspends the collector while the test is between
        // reads.
        val seen = Channel<Pair<List<String>, String?>>(Channel.UNLIMITED)
        // The collector runs on the IO dispatcher because the runBlocking thread is busy with the
        // test body and the blocking next().
        val watcher = launch(Dispatchers.IO) {
            repository.observeVpnZones().collect { (it as Success).value.let { (zones, id) -> seen.send(zones.map { z -> z.id.value }.sorted() to id) } }
        }
        // Preference changes reach their listeners on the main looper, which the test runs.
        fun next(): Pair<List<String>, String?> {
            // Up to 100 rounds of idling and a 50 ms sleep, about five seconds, before the wait
            // counts as failed.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                seen.tryReceive().getOrNull()?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("no zones emitted")
        }
        // Nothing is sent before a zone is selected.
        Thread.sleep(300)
        // After 300 ms nothing has been sent, because no zone is selected yet.
        assertTrue(seen.tryReceive().getOrNull() == null)
        repository.saveSelectedVpnZone(ConnectionId("de"))
        // Selecting a zone is enough to emit, even with an empty table, so the list is empty and
        // the id is "de".
        assertEquals(emptyList<String>() to "de", next())
        repository.saveVpnZones(bundledZones())
        // A change to the table emits again with the selection unchanged.
        assertEquals(listOf("de", "nl", "us") to "de", next())
        repository.saveSelectedVpnZone(ConnectionId("nl"))
        assertEquals(listOf("de", "nl", "us") to "nl", next())
        // runBlocking waits for its child coroutines, so the collector has to be cancelled for the
        // test to end.
        watcher.cancel()
    }
}
