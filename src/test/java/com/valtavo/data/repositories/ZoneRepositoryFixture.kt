/*
 * Builds the object graph the repository tests share. zoneRepository wires VpnZoneRepository to
 * lazies over the given Room database and its DAOs, to the preferences, to billing, to a
 * ListRepository, to ad settings and to a TorreRiaRepository. billingInitializer builds a Play
 * Billing client and manager and starts billing synchronously, then adds a user repository that
 * calls the backend address from the string resources. Callers pass their own db and prefs, so the
 * repository shares state with their assertions. startBackend runs BackendServer with the app's
 * config key.
 */
package com.valtavo.data.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import backend.BackendServer
import format.DateFormatter
import java.io.File
import ads.AdRequestSettings
import app.analytics.AnalyticsLogger
import app.billing.BillingInitializer
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.service.ServiceHandler
import app.storage.AuthCodeStore
import app.storage.ProfileStore
import app.vpn.servers.RegionLambdaThree
import app.vpn.servers.SettingsLambdaTwo
import app.vpn.servers.UsersMeFetcher
import app.vpn.service.CacheStore
import com.valtavo.onesvpn.R
import network.ConnectionApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.valtavo.data.database.OneSRoomDatabase
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import resources.ResourceProvider
import scheduler.WorkerStarter
import source.RemoteSource

/**
 * The zone repository the tests share: Room in memory, the app's preferences and billing as the app builds it
 * (the Play Billing stand-in, unpaid).
 */
internal fun zoneRepository(
    context: Context,
    logger: app.logging.Logger,
    db: OneSRoomDatabase,
    prefs: SharedPreferences,
    analytics: AnalyticsLogger = AnalyticsLogger(logger, emptyList()),
    torreRia: TorreRiaRepository = TorreRiaRepository(logger, RemoteSource(prefs, Gson()), Gson(), ResourceProvider(context)),
): VpnZoneRepository {
    // One BillingInitializer goes both to the repository and into AdRequestSettings, so both see
    // the same billing state.
    val billingInitializer = billingInitializer(context, logger, prefs, analytics)
    return VpnZoneRepository(
        logger, Lazy { db }, Lazy { db.zoneDao() }, Lazy { prefs }, billingInitializer,
        ListRepository(logger, Lazy { db.serverDao() }), AdRequestSettings(billingInitializer), torreRia,
    )
}

/** Billing as the app builds it: the Play Billing stand-in (unpaid) and the signed-in user's store. */
internal fun billingInitializer(
    context: Context,
    logger: app.logging.Logger,
    prefs: SharedPreferences,
    analytics: AnalyticsLogger = AnalyticsLogger(logger, emptyList()),
): BillingInitializer {
    // The dispatcher is the client's purchase listener and also the manager's input, so purchase
    // updates from the client reach the manager.
    val updates = PurchasesUpdateDispatcher()
    val client = BillingClient.newBuilder(context).setListener(updates).build()
    val billing = PlayBillingManager(
        updates, logger, CoroutineScope(Dispatchers.IO), client, BillingServiceConnector(logger, client),
        BillingFeatureService(client), object : WorkerStarter { override fun enqueueWorker() = Unit },
    )
    // The call blocks until initBilling returns, so billing is set up before the initializer is
    // built.
    runBlocking { billing.initBilling() }
    // The user repository's Retrofit API uses the backend address from the app's string resources,
    // not a BackendServer started here.
    val api = Retrofit.Builder().baseUrl(context.getString(R.string.backend_base_url))
        .addConverterFactory(GsonConverterFactory.create()).build().create(ConnectionApi::class.java)
    // The auth code store and the profile store share the caller's preferences.
    val users = UsersMeRepository(
        logger, api, api, { false }, Gson(), AuthCodeStore(logger, Lazy { prefs }), ProfileStore(logger, Lazy { prefs }, Gson()),
    )
    // The cache store gets three adapters over the same users repository.
    val cacheStore = CacheStore(logger, UsersMeFetcher(logger, users), RegionLambdaThree(users), SettingsLambdaTwo(users))
    return BillingInitializer(
        logger, cacheStore, billing, ServiceHandler(billing, logger, CoroutineScope(Dispatchers.IO)),
        RemoteConfigRepository(logger, analytics), prefs,
    )
}

/** The backend replacement with the app's data file and config key, on a free port of 127.0.0.1. */
internal fun startBackend(): BackendServer =
    BackendServer(File("stubs/backend/backend.json"), Base64.decode(DateFormatter.CONFIG_KEY, Base64.DEFAULT)).start()
