package com.valtavo.data.repositories

import android.content.Context
import android.content.SharedPreferences
import ads.AdRequestSettings
import app.analytics.AnalyticsLogger
import app.billing.BillingInitializer
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.service.ServiceHandler
import app.vpn.service.NetworkMonitor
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
    val updates = PurchasesUpdateDispatcher()
    val client = BillingClient.newBuilder(context).setListener(updates).build()
    val billing = PlayBillingManager(
        updates, logger, CoroutineScope(Dispatchers.IO), client, BillingServiceConnector(logger, client),
        BillingFeatureService(client), object : WorkerStarter { override fun enqueueWorker() = Unit },
    )
    runBlocking { billing.initBilling() }
    val billingInitializer = BillingInitializer(
        logger, NetworkMonitor(context, logger), billing, ServiceHandler(billing, logger, CoroutineScope(Dispatchers.IO)),
        RemoteConfigRepository(logger, analytics), prefs,
    )
    return VpnZoneRepository(
        logger, Lazy { db }, Lazy { db.zoneDao() }, Lazy { ServerPreferences(prefs) }, billingInitializer,
        ListRepository(logger, Lazy { db.serverDao() }), AdRequestSettings(billingInitializer), torreRia,
    )
}
