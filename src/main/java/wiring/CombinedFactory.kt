/*
 * Builds one of many app objects from up to three providers, with kind choosing the object on
 * every get() call. Each call reads the providers again and returns a new instance, so nothing is
 * cached here. Kind 0 is the only branch that ignores the third provider. Every other branch
 * dereferences third with !!, so a null third throws at get() time, not at construction.
 */
package wiring

import android.content.Context
import android.content.SharedPreferences
import app.analytics.AnalyticsLogger
import app.billing.BillingInitializer
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.logging.Logger
import app.service.ServiceHandler
import app.storage.ProfileStore
import app.vpn.servers.DurationUpdater
import app.vpn.servers.ServerSelector
import app.vpn.service.NotificationHelper
import app.vpn.service.NotificationSettings
import app.vpn.service.SystemPermissionsService
import app.vpn.work.ConfigSyncContext
import app.vpn.work.ContextBundle
import app.vpn.work.FeedbackContext
import app.vpn.work.UploadContext
import app.vpn.work.VpnTimeoutWorkerFactory
import app.vpn.service.VpnDisconnectSender
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.gson.Gson
import com.valtavo.data.repositories.ConnectionRegisterRepository
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.RegionLocaleResolver
import com.valtavo.data.repositories.RemoteConfigRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import com.valtavo.data.storage.VpnConnectionDataSource
import format.DateFormatter
import inject.Factory
import app.inject.Provider
import kotlinx.coroutines.CoroutineScope
import network.ConnectionApi
import services.AppNotificationService
import source.RemoteSource
import storage.VpnConfigStorage

/**
 * A DI factory over three providers; kind chooses what get() builds (see AppComponent). The module
 * argument is not used.
 */
class CombinedFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>?,
    val kind: Int,
) : Factory<Any> {

    /** The two-provider form builds the Play Billing client. */
    constructor(module: Any?, first: Provider<*>, second: Provider<*>) : this(first, second, null, 0)

    /**
     * The five-argument form is how the graph passes a kind together with the third provider.
     */
    constructor(module: Any?, first: Provider<*>, second: Provider<*>, third: Provider<*>, kind: Int) :
        this(first, second, third, kind)

    /**
     * Kind 1, like any value not listed or above 14, reaches the else branch and builds the
     * timeout worker factory.
     */
    override fun get(): Any = when (kind) {
        // Purchase updates go to the dispatcher. Pending purchases are enabled for one-time
        // products, which the billing builder requires before build().
        0 -> BillingClient.newBuilder(first.get() as Context)
            .setListener(second.get() as PurchasesUpdateDispatcher)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // Every cast in these branches throws ClassCastException at get() time if the graph wires
        // its providers in another order.
        2 -> ServiceHandler(first.get() as PlayBillingManager, second.get() as Logger, third!!.get() as CoroutineScope)
        3 -> AppNotificationService(first.get() as Logger, second.get() as Context, third!!.get() as NotificationHelper)
        // The graph hands the system permissions service; the helper reads its notification
        // permissions through NotificationSettings.
        4 -> NotificationHelper(
            first.get() as Logger,
            second.get() as Context,
            NotificationSettings(first.get() as Logger, second.get() as Context, third!!.get() as SystemPermissionsService),
        )
        5 -> ConnectionRegisterRepository(first.get() as Logger, second.get() as ConnectionApi, third!!.get() as DateFormatter)
        // The second provider gives SharedPreferences, which this branch wraps in a new
        // ConnectionRepository on every call rather than taking one from the graph.
        6 -> VpnConnectionRepository(
            first.get() as Logger,
            ConnectionRepository(second.get() as SharedPreferences),
            third!!.get() as VpnConnectionDataSource,
        )
        7 -> RemoteSource(second.get() as SharedPreferences, third!!.get() as Gson)
        // The SharedPreferences provider is not read here. Each Lazy.get() by ProfileStore runs
        // this lambda, which reads the provider again because the lambda itself caches nothing.
        8 -> ProfileStore(first.get() as Logger, dagger.Lazy { second.get() as SharedPreferences }, third!!.get() as Gson)
        9 -> VpnConfigStorage(first.get() as Logger, second.get() as SharedPreferences, third!!.get() as Gson)
        10 -> VpnConnectionDataSource(ConnectionRepository(second.get() as SharedPreferences))
        11 -> ServerSelector(first.get() as VpnZoneRepository, second.get() as AnalyticsLogger, third!!.get() as Logger)
        12 -> DurationUpdater(first.get() as RegionLocaleResolver, second.get() as BillingInitializer, third!!.get() as RemoteConfigRepository)
        // ContextBundle receives the worker contexts in this order: config sync, feedback, upload.
        13 -> ContextBundle(first.get() as ConfigSyncContext, second.get() as FeedbackContext, third!!.get() as UploadContext)
        // The second provider goes in through DoubleCheck.lazy instead of being read here, so
        // UploadContext decides when it is read.
        14 -> UploadContext(first.get() as Logger, app.inject.DoubleCheck.lazy(second), third!!.get() as BillingInitializer)
        else -> VpnTimeoutWorkerFactory(first.get() as Logger, second.get() as VpnDisconnectSender, third!!.get() as AppNotificationService)
    }
}
