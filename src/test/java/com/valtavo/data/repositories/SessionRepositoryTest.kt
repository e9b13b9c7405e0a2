/*
 * Tests how the session repository handles VPN configurations, against a local backend server and
 * an in-memory Room database under Robolectric. JUnit builds a new instance for each test, so each
 * test gets its own backend, database and stores. All of them share the "app" preferences, so a
 * write by one is visible to the others. SessionRepository reaches the backend through a Retrofit
 * ConnectionApi built on the backend's baseUrl. The tests cover replacing the bundled config with
 * the fetched one, checking a pending segment, holding back a sync, and an unreachable backend.
 */
package com.valtavo.data.repositories

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsLogger
import app.billing.BillingInitializer
import app.service.ServiceHandler
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.lambda.VPN_CONFIG_FETCH_TIME_KEY
import app.toast.SegmentStore
import app.vpn.service.NetworkMonitor
import app.vpn.servers.ClearConfigFetchTimeAction
import app.vpn.servers.SyncRequest
import app.vpn.servers.VerifySelectedVpnZoneUseCase
import app.vpn.servers.VpnConfigSync
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.onesvpn.R
import dagger.Lazy
import format.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.ConnectionApi
import prefs.ConnectionRepository as UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import scheduler.WorkerStarter
import source.RemoteSource
import storage.VpnConfigStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = app.logging.Logger()
    /**
     * One preferences file backs the config storage, the segments, the zones and the fetch-time
     * action, and the tests also read VPN_CONFIG_FETCH_TIME_KEY from it directly.
     */
    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    /**
     * Started while the instance is built, so every test gets a running backend; stop closes it
     * afterwards.
     */
    private val backend = startBackend()
    /**
     * Main-thread queries are allowed because the tests call the repositories from the thread that
     * runs runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OneSRoomDatabase::class.java).allowMainThreadQueries().build()
    private val configStorage = VpnConfigStorage(logger, prefs, Gson())
    private val segments = SegmentStorage(logger, UserPrefs(prefs))
    /**
     * Shares db and prefs with the session repository, so zones saved through sessions can be read
     * back here.
     */
    private val zones = zoneRepository(context, logger, db, prefs)
    private val sessions = run {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(ConnectionApi::class.java)
        // The repository gets the same api for both of its ConnectionApi parameters, and a
        // fetch-time action that reads the shared prefs lazily.
        SessionRepository(
            logger, api, api, Gson(), DateFormatter(), configStorage, zones, segments,
            SegmentStore(context), ClearConfigFetchTimeAction(logger, Lazy { prefs }),
        )
    }

    /**
     * Runs after every test, including the tests that already closed the backend to simulate an
     * outage.
     */
    @After
    fun stop() = backend.close()

    /**
     * The bundled configuration is the "config" string field of the default_config.json asset,
     * read once per instance.
     */
    private val bundled = context.assets.open("default_config.json").bufferedReader().use { it.readText() }
        .let { JsonParser.parseString(it).asJsonObject["config"].asString }

    @Test
    fun backendConfigReplacesTheBundledOneAndOnlyANewerOneIsApplied() = runBlocking {
        // Nothing is saved yet, so the bundled config counts as worth parsing.
        assertEquals(Success(true), sessions.shouldParseDefaultVpnConfiguration(bundled))
        val default = (sessions.getDefaultVpnConfiguration(bundled) as Success).value
        sessions.saveVpnConfiguration(default)
        // The bundled config holds three zones.
        assertEquals(3, (zones.getVpnZones() as Success).value.size)

        // The fetched config brings four zones, its own last-modified stamp and a websocket path,
        // and all of them replace the bundled values.
        val fetched = (sessions.fetchVpnConfiguration(true) as Success).value
        assertEquals(Success(Unit), sessions.updateVpnConfiguration(fetched))
        assertEquals(listOf("de", "fi", "nl", "us"), (zones.getVpnZones() as Success).value.map { it.id.value }.sorted())
        assertEquals("2026-12-01T09:00:00Z", configStorage.getLastModified())
        assertEquals("/ws", configStorage.getConfiguration()!!.wsPath)
        // The bundled config is older than the saved one now, and the same config is not newer.
        assertEquals(Success(false), sessions.shouldParseDefaultVpnConfiguration(bundled))
        assertFalse(sessions.shouldUpdateConfig(fetched))
    }

    @Test
    fun pendingSegmentIsVerifiedOrClearedByTheBackendAnswer() = runBlocking {
        // Any stored fetch time will do here: the assertion after the fetch only checks that the
        // key is gone.
        prefs.edit().putLong(VPN_CONFIG_FETCH_TIME_KEY, 1L).commit()
        segments.saveCurrentSegment("promo_ru")
        // A segment the backend knows is confirmed: it stays current and is no longer pending, and
        // the fetch removes the stored fetch time.
        sessions.fetchVpnConfiguration(true)
        assertEquals(Success(false), segments.isSegmentPendingVerification())
        assertEquals(Success("promo_ru"), segments.getCurrentSegment())
        assertFalse(prefs.contains(VPN_CONFIG_FETCH_TIME_KEY))

        // A segment the backend does not know is dropped after the fetch, and the stored
        // last-modified stamp is cleared with it.
        segments.saveCurrentSegment("unknown")
        sessions.fetchVpnConfiguration(true)
        assertEquals(Success(null), segments.getCurrentSegment())
        assertNull(configStorage.getLastModified())
    }

    @Test
    fun aSyncWithinTheHourIsHeldBackUnlessForced() = runBlocking {
        // The sync uses the same session repository, prefs and zones as the direct calls, so its
        // throttle reads the fetch time that sessions writes.
        val sync = VpnConfigSync(logger, sessions, Lazy { prefs }, VerifySelectedVpnZoneUseCase(zones), AnalyticsLogger(logger, emptyList()))
        // The first sync, though not forced, reaches the backend and stores its four zones.
        assertEquals(Success(Unit), sync.syncConfiguration(SyncRequest(false)))
        assertEquals(4, (zones.getVpnZones() as Success).value.size)
        backend.close()
        // With the backend closed, an unforced sync still succeeds because it stays within the
        // hour and never calls the backend; a forced sync calls it and fails.
        assertEquals(Success(Unit), sync.syncConfiguration(SyncRequest(false)))
        assertTrue(sync.syncConfiguration(SyncRequest(true)) is result.Failure)
    }

    @Test
    fun unreachableBackendIsAFailure() = runBlocking {
        backend.close()
        // A forced fetch from a closed backend comes back as a Failure and does not throw.
        assertTrue(sessions.fetchVpnConfiguration(true) is result.Failure)
    }
}
