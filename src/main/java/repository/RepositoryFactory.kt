/*
 * Builds a BillingInitializer from six providers, casting each result to its constructor parameter
 * type in the same order.
 */
package repository

import android.content.SharedPreferences
import app.billing.BillingInitializer
import app.billing2.PlayBillingManager
import app.logging.Logger
import app.service.ServiceHandler
import app.vpn.service.CacheStore
import com.valtavo.data.repositories.RemoteConfigRepository
import inject.Factory
import app.inject.Provider

/** The DI factory of the billing initializer (the premium check the app reads). */
class RepositoryFactory(
    module: Any?,
    val logger: Provider<*>,
    val cacheStore: Provider<*>,
    val billing: Provider<*>,
    val serviceHandler: Provider<*>,
    val remoteConfig: Provider<*>,
    val preferences: Provider<*>,
) : Factory<Any> {
    /**
     * Builds a new initializer on every get. The module argument is never read, and a provider
     * bound to the wrong type fails its cast here.
     */
    override fun get(): Any = BillingInitializer(
        logger.get() as Logger,
        cacheStore.get() as CacheStore,
        billing.get() as PlayBillingManager,
        serviceHandler.get() as ServiceHandler,
        remoteConfig.get() as RemoteConfigRepository,
        preferences.get() as SharedPreferences,
    )
}
