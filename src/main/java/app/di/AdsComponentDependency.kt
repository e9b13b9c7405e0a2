/*
 * Assembles one of two ad managers from injected providers, choosing the type by the id fixed at
 * construction. Each get call pulls values from every provider again, so whether instances are
 * shared depends on how those providers are scoped. The component argument is accepted but not
 * stored.
 */
package app.di

import ads.interstitial.AppOpenAdManager
import ads.interstitial.InterstitialAdManager

import android.content.SharedPreferences
import app.analytics.AnalyticsLogger
import settings.AdRequestSettings
import settings.AdUnitSettings
import app.billing.IPremiumChecker as BillingInitializer
import app.plugins.AdAdapterRegistry
import app.plugins.PluginRegistry
import app.vpn.service.NetworkMonitor

import com.valtavo.data.repositories.VpnConnectionRepository

import app.vpn.local.LocalVpnChecker
import dagger.internal.DoubleCheck as LazyProviders
import dagger.internal.Factory
import dagger.internal.Provider
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import ads.interstitial.AdsInitializer

/**
 * Both branches pass the same arguments in the same order, so the two manager constructors must
 * keep matching parameter lists.
 */
class AdLoaderFactory(
    component: Any?,
    private val logger: Provider<out Logger>,
    private val adsService: Provider<AdsInitializer>,
    private val adAdapterRegistry: Factory<PluginRegistry>,
    private val paywallFeatureAccessProvider: Provider<BillingInitializer>,
    private val vpnStatusProvider: Provider<LocalVpnChecker>,
    private val networkConnectionService: Provider<NetworkMonitor>,
    private val sharedPreferencesProvider: Provider<SharedPreferences>,
    private val vpnConnectionRepository: Provider<VpnConnectionRepository>,
    private val ipRepository: Provider<AdRequestSettings>,
    private val remoteConfigRepository: Provider<AdUnitSettings>,
    private val analytics: Provider<AnalyticsLogger>,
    private val appScope: Provider<CoroutineScope>,
    private val id: Int,
) : Factory<Any> {

    // id 0 builds the app-open manager, any other id the interstitial one
    override fun get(): Any = when (id) {
        // The registry factory is cast to AdAdapterRegistry before get, so any other Factory type
        // throws ClassCastException at that point. SharedPreferences is wrapped with
        // DoubleCheck.lazy, so the manager gets a lazy handle that invokes the provider at most
        // once, on first use.
        0 -> AppOpenAdManager(
            logger.get(), adsService.get(), (adAdapterRegistry as AdAdapterRegistry).get(), paywallFeatureAccessProvider.get(),
            vpnStatusProvider.get(),
            networkConnectionService.get(),
            LazyProviders.lazy(sharedPreferencesProvider),
            vpnConnectionRepository.get(),
            ipRepository.get(),
            remoteConfigRepository.get(), analytics.get(),
            appScope.get(),
        )
        else -> InterstitialAdManager(
            logger.get(), adsService.get(), (adAdapterRegistry as AdAdapterRegistry).get(), paywallFeatureAccessProvider.get(),
            vpnStatusProvider.get(),
            networkConnectionService.get(),
            LazyProviders.lazy(sharedPreferencesProvider),
            vpnConnectionRepository.get(),
            ipRepository.get(),
            remoteConfigRepository.get(), analytics.get(),
            appScope.get(),
        )
    }
}
