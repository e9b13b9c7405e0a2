/*
 * Builds a SessionRepository: get() reads ten providers in a fixed order, casts each value to its
 * expected type and passes the values to the constructor by position. Unlike the other factories
 * in this package, it has no index and only one product.
 */
package app.di

import app.vpn.servers.ClearConfigFetchTimeAction
import com.google.gson.Gson
import com.valtavo.data.repositories.SegmentStorage
import com.valtavo.data.repositories.SessionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import app.toast.SegmentStore
import app.inject.Factory
import app.inject.Provider
import app.logging.Logger
import network.ConnectionApi
import format.DateFormatter
import modules.ApplicationModule
import storage.VpnConfigStorage

/**
 * The primary constructor is private, so callers go through the secondary one, whose
 * ApplicationModule argument is dropped.
 */
class ConnectionFactory private constructor(val loggerProvider: Provider<*>, val directVpnApiServiceProvider: Provider<*>, val proxiedVpnApiServiceProvider: Provider<*>, val gsonProvider: Provider<*>, val cipherServiceProvider: Provider<*>, val vpnConfigurationStorageProvider: Provider<*>, val vpnZoneRepositoryProvider: Provider<*>, val segmentRepositoryProvider: Provider<*>, val segmentVerifiedCallbackProvider: Provider<*>, val clearVpnConfigFetchTimeUseCaseProvider: Provider<*>) : Factory<Any> {
    constructor(applicationModule: ApplicationModule, loggerProvider: Provider<*>, directVpnApiServiceProvider: Provider<*>, proxiedVpnApiServiceProvider: Provider<*>, gsonProvider: Provider<*>, cipherServiceProvider: Provider<*>, vpnConfigurationStorageProvider: Provider<*>, vpnZoneRepositoryProvider: Provider<*>, segmentRepositoryProvider: Provider<*>, segmentVerifiedCallbackProvider: Provider<*>, clearVpnConfigFetchTimeUseCaseProvider: Provider<*>) : this(loggerProvider, directVpnApiServiceProvider, proxiedVpnApiServiceProvider, gsonProvider, cipherServiceProvider, vpnConfigurationStorageProvider, vpnZoneRepositoryProvider, segmentRepositoryProvider, segmentVerifiedCallbackProvider, clearVpnConfigFetchTimeUseCaseProvider)

    /**
     * Each call reads all ten providers and constructs a new SessionRepository. Every cast is to a
     * non-null type, so a provider yielding null or the wrong type throws before the constructor
     * runs.
     */
    override fun get(): Any {
        val logger = loggerProvider.get() as Logger
        val directVpnApiService = directVpnApiServiceProvider.get() as ConnectionApi
        // Both API slots are cast to ConnectionApi, so swapping the direct and proxied providers
        // still compiles, with their positions in the constructor reversed.
        val proxiedVpnApiService = proxiedVpnApiServiceProvider.get() as ConnectionApi
        val gson = gsonProvider.get() as Gson
        // cipherServiceProvider must yield a DateFormatter; the cast sets the type, not the name.
        val cipherService = cipherServiceProvider.get() as DateFormatter
        val vpnConfigurationStorage = vpnConfigurationStorageProvider.get() as VpnConfigStorage
        val vpnZoneRepository = vpnZoneRepositoryProvider.get() as VpnZoneRepository
        val segmentRepository = segmentRepositoryProvider.get() as SegmentStorage
        val segmentVerifiedCallback = segmentVerifiedCallbackProvider.get() as SegmentStore
        val clearVpnConfigFetchTimeUseCase = clearVpnConfigFetchTimeUseCaseProvider.get() as ClearConfigFetchTimeAction

        return SessionRepository(logger, directVpnApiService, proxiedVpnApiService, gson, cipherService, vpnConfigurationStorage, vpnZoneRepository, segmentRepository, segmentVerifiedCallback, clearVpnConfigFetchTimeUseCase)
    }
}
