/*
 * Builds one object per get() call, choosing among twenty-two bindings by [kind]: models, storage
 * classes, repositories, worker enqueuers and a Play Billing client. Each branch pulls its
 * dependencies from [first], [second] and [third], casts them to the types its constructor needs
 * and builds a new instance, so nothing is cached here. A few branches pass the second provider
 * through ProviderCache.lazy instead of calling get on it. [third] is held as Any because one
 * constructor stores a FeatureFactory there, and that constructor only reaches the billing branch,
 * which never reads it.
 */
package paywall

import access.PaywallFeatureAccessProvider
import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import api.ConnectionApi
import billing.BillingService
import billingproxy.PurchasesUpdatedListenerProxy
import cipher.CipherService
import clock.ClockModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.gson.Gson
import com.valtavo.data.repositories.ConnectionRegisterRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import app.di.FeatureFactory
import app.di.RepositoryHolder
import db.ClockProvider
import home.HomeModel
import inject.Factory
import inject.Provider
import inject.ProviderCache
import listing.ListingModel
import logging.Logger
import notification.NotificationHelper
import purchase.PurchaseCoordinator
import repository.IpRepository
import repository.RemoteConfigRepository
import saveme.SaveMeModel
import scope.AppScope
import session.SessionManager
import session.SessionState
import session.SessionStore
import storage.CacheStorage
import storage.ProfileStorage
import storage.VpnConfigStorage
import storage.VpnConnectionStorage
import subscription.SubscriptionWorker
import system.NotificationService
import system.SystemPermissionsService
import app.vpn.servers.DurationUpdater
import usecase.HomeInteractor
import usecase.ListingInteractor
import usecase.SaveMeState
import app.vpn.servers.ServerSelector
import app.vpn.servers.SessionFlowSource
import work.SessionWorkerEnqueuer
import work.SyncVpnConfigurationWorkerEnqueuer
import work.UploadFeedbackWorkerEnqueuer
import work.VpnTimeoutWorkerEnqueuer
import work.WorkManagerCoordinator

/**
 * Builds one of several bindings, chosen by [kind], from up to three dependencies.
 */
class MergedFactory : Factory<Any> {
    /**
     * Values 0 to 20 pick the matching branch of get; every other value, 21 included, builds the
     * billing client.
     */
    @JvmField val kind: Int
    /**
     * Typed Any so it can hold either a Provider (first two constructors) or the FeatureFactory
     * module (third constructor); branches 0 to 20 cast it back to Provider before calling get.
     */
    @JvmField val third: Any
    @JvmField val first: Provider<*>
    @JvmField val second: Provider<*>

    /**
     * Providers must be passed in the order each branch casts them; for kind 3 that is Logger,
     * Context, then NotificationService, and a swapped pair fails with ClassCastException inside
     * get.
     */
    constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // The leading argument is not used.
    constructor(unused: Any?, first: Provider<*>, second: Provider<*>, third: Provider<*>, kind: Int) {
        // Fields are set exactly as in the first constructor, so both forms give the same
        // bindings.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // Binding 21 builds the billing client; the module is only held.
    constructor(module: FeatureFactory, first: Provider<*>, second: Provider<*>) {
        // 21 has no branch of its own and reaches the else branch of get.
        kind = 21
        third = module
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Within a branch, dependencies are resolved in the order first, second, third, so any
        // side effect of resolving them happens in that order.
        return when (kind) {
            0 -> {
                val repositoryHolder = first.get() as RepositoryHolder
                val logger = second.get() as Logger
                val billingService = (third as Provider<*>).get() as BillingService
                // Kinds 0, 1, 16, 17 and 20 share the shape RepositoryHolder, Logger, then one
                // branch-specific dependency from the third provider.
                PaywallModel(repositoryHolder, logger, billingService)
            }
            1 -> {
                val repositoryHolder = first.get() as RepositoryHolder
                val logger = second.get() as Logger
                val homeInteractor = (third as Provider<*>).get() as HomeInteractor
                HomeModel(repositoryHolder, logger, homeInteractor)
            }
            2 -> {
                val billingService = first.get() as BillingService
                val logger = second.get() as Logger
                val appScope = (third as Provider<*>).get() as AppScope
                PurchaseCoordinator(billingService, logger, appScope)
            }
            3 -> {
                val logger = first.get() as Logger
                val context = second.get() as Context
                val notificationService = (third as Provider<*>).get() as NotificationService
                // Kinds 3 and 4 both take Logger and Context first; kind 4 builds the
                // NotificationService type that kind 3 takes from its third provider.
                NotificationHelper(logger, context, notificationService)
            }
            4 -> {
                val logger = first.get() as Logger
                val context = second.get() as Context
                val systemPermissionsService = (third as Provider<*>).get() as SystemPermissionsService
                NotificationService(logger, context, systemPermissionsService)
            }
            5 -> {
                val logger = first.get() as Logger
                val vpnApiService = second.get() as ConnectionApi
                val cipherService = (third as Provider<*>).get() as CipherService
                ConnectionRegisterRepository(logger, vpnApiService, cipherService)
            }
            6 -> {
                val logger = first.get() as Logger
                // The second provider is wrapped by ProviderCache.lazy rather than called, so this
                // branch never calls get on it; kinds 7 to 10 and 14 do the same.
                val sharedPreferences = ProviderCache.lazy(second as Provider<SharedPreferences>)
                val vpnConnectionStorage = (third as Provider<*>).get() as VpnConnectionStorage
                VpnConnectionRepository(logger, sharedPreferences, vpnConnectionStorage)
            }
            7 -> {
                val logger = first.get() as Logger
                val sharedPreferences = ProviderCache.lazy(second as Provider<SharedPreferences>)
                val gson = (third as Provider<*>).get() as Gson
                // Kinds 7 to 10 take the same three dependencies (Logger, SharedPreferences
                // provider, Gson) and differ only in the class they build.
                VpnConfigStorage(logger, sharedPreferences, gson)
            }
            8 -> {
                val logger = first.get() as Logger
                val sharedPreferences = ProviderCache.lazy(second as Provider<SharedPreferences>)
                val gson = (third as Provider<*>).get() as Gson
                ProfileStorage(logger, sharedPreferences, gson)
            }
            9 -> {
                val logger = first.get() as Logger
                val sharedPreferences = ProviderCache.lazy(second as Provider<SharedPreferences>)
                val gson = (third as Provider<*>).get() as Gson
                CacheStorage(logger, sharedPreferences, gson)
            }
            10 -> {
                val logger = first.get() as Logger
                val sharedPreferences = ProviderCache.lazy(second as Provider<SharedPreferences>)
                val gson = (third as Provider<*>).get() as Gson
                VpnConnectionStorage(logger, sharedPreferences, gson)
            }
            11 -> {
                val vpnZoneRepository = first.get() as VpnZoneRepository
                val analytics = second.get() as AnalyticsLogger
                // Here and in kind 18 the Logger comes from the third provider rather than the
                // first or second, so the providers must be given in that order.
                val logger = (third as Provider<*>).get() as Logger
                ServerSelector(vpnZoneRepository, analytics, logger)
            }
            12 -> {
                val ipRepository = first.get() as IpRepository
                val paywallFeatureAccessProvider = second.get() as PaywallFeatureAccessProvider
                val remoteConfigRepository = (third as Provider<*>).get() as RemoteConfigRepository
                // Kinds 12 and 15 both use IpRepository and RemoteConfigRepository, but here the
                // IpRepository comes from first, while in kind 15 it comes from second.
                DurationUpdater(ipRepository, paywallFeatureAccessProvider, remoteConfigRepository)
            }
            13 -> {
                val syncVpnConfigurationWorkerEnqueuer = first.get() as SyncVpnConfigurationWorkerEnqueuer
                val uploadFeedbackWorkerEnqueuer = second.get() as UploadFeedbackWorkerEnqueuer
                // The third provider must yield a VpnTimeoutWorkerEnqueuer, the same type that
                // kind 14 builds.
                val vpnTimeoutWorkerEnqueuer = (third as Provider<*>).get() as VpnTimeoutWorkerEnqueuer
                WorkManagerCoordinator(
                    syncVpnConfigurationWorkerEnqueuer,
                    uploadFeedbackWorkerEnqueuer,
                    vpnTimeoutWorkerEnqueuer
                )
            }
            14 -> {
                val logger = first.get() as Logger
                // WorkManager is passed wrapped, like the SharedPreferences providers above.
                val workManager = ProviderCache.lazy(second as Provider<WorkManager>)
                val paywallFeatureAccessProvider = (third as Provider<*>).get() as PaywallFeatureAccessProvider
                VpnTimeoutWorkerEnqueuer(logger, workManager, paywallFeatureAccessProvider)
            }
            15 -> {
                val vpnZoneRepository = first.get() as VpnZoneRepository
                val ipRepository = second.get() as IpRepository
                val remoteConfigRepository = (third as Provider<*>).get() as RemoteConfigRepository
                SessionFlowSource(vpnZoneRepository, ipRepository, remoteConfigRepository)
            }
            16 -> {
                val repositoryHolder = first.get() as RepositoryHolder
                val logger = second.get() as Logger
                val saveMeState = (third as Provider<*>).get() as SaveMeState
                SaveMeModel(repositoryHolder, logger, saveMeState)
            }
            17 -> {
                val repositoryHolder = first.get() as RepositoryHolder
                val logger = second.get() as Logger
                val listingInteractor = (third as Provider<*>).get() as ListingInteractor
                ListingModel(repositoryHolder, logger, listingInteractor)
            }
            18 -> {
                val repositoryHolder = first.get() as RepositoryHolder
                val clockProvider = second.get() as ClockProvider
                val logger = (third as Provider<*>).get() as Logger
                ClockModel(repositoryHolder, clockProvider, logger)
            }
            19 -> {
                val logger = first.get() as Logger
                val sessionManager = second.get() as SessionManager
                val sessionStore = (third as Provider<*>).get() as SessionStore
                SessionWorkerEnqueuer(logger, sessionManager, sessionStore)
            }
            20 -> {
                val repositoryHolder = first.get() as RepositoryHolder
                val logger = second.get() as Logger
                val sessionState = (third as Provider<*>).get() as SessionState
                SubscriptionWorker(repositoryHolder, logger, sessionState)
            }
            else -> {
                // Reached for any kind outside 0 to 20; only first and second are used, and
                // [third] is ignored even when it holds the module.
                val context = first.get() as Context
                // Purchase updates from the client go to this proxy, which the builder takes as
                // the client's PurchasesUpdatedListener.
                val purchasesUpdatedListenerProxy = second.get() as PurchasesUpdatedListenerProxy
                // Each call builds a new client with pending purchases enabled for one-time
                // products; no connection is started here, so callers must connect it before use.
                BillingClient.newBuilder(context)
                    .setListener(purchasesUpdatedListenerProxy)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
            }
        }
    }
}
