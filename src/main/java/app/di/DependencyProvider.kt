/*
 * Builds one of four objects on demand: get() switches on providerIndex, reads all five provider
 * slots, casts each value to the type its branch needs and passes the values to a constructor. The
 * two secondary constructors fix the index at 2 (HomeViewModel) and 3 (AdsInitializer), so indices
 * 0 and 1 can only be chosen through the primary constructor. Each slot holds a different type in
 * each branch. The caller must wire the providers to match the index it picks, or a cast throws
 * ClassCastException when get() runs.
 */
package app.di

import ads.interstitial.AdsInitializer
import ads.interstitial.InterstitialAdManager
import app.analytics.AnalyticsLogger
import app.billing.BillingInitializer
import app.billing2.PlayBillingManager as PaywallAccessRepository
import app.home.update.HomeViewModel
import app.lambdas.StorageModule
import app.vpn.servers.VerifySelectedVpnZoneUseCase
import app.vpn.servers.VpnConfigSync
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valtavo.data.repositories.FirestorePopupRepository
import com.valtavo.data.repositories.SessionRepository
import app.deferred.ConnectionRepository
import app.inject.Factory
import app.inject.Provider
import app.inject.ProviderUtils
import app.logging.Logger
import com.valtavo.data.repositories.RegionLocaleResolver as AdRequestSettings
import com.valtavo.data.repositories.RemoteConfigRepository as AdUnitSettings
import app.plugins.AdAdapterRegistry
import app.plugins.PluginRegistry
import cache.PopupCache as PopupStorage

/** Factory whose providerIndex selects which dependency get() builds; the module argument is not used. */
class ConfigFactory(module: Any?, val firstProvider: Provider<*>, val thirdProvider: Provider<*>, val fourthProvider: Provider<*>, val fifthProvider: Provider<*>, val secondProvider: Provider<*>, val providerIndex: Int) : Factory<Any> {
    /**
     * secondProvider is the last parameter of the primary constructor, and this call passes every
     * provider in the same order it arrives.
     */
    constructor(firstProvider: Provider<*>, thirdProvider: Provider<*>, fourthProvider: Provider<*>, fifthProvider: Provider<*>, secondProvider: Provider<*>) : this(null, firstProvider, thirdProvider, fourthProvider, fifthProvider, secondProvider, 2)

    /**
     * The storageModule argument is dropped. secondProvider is typed AdAdapterRegistry because the
     * else branch casts that slot back to AdAdapterRegistry before reading it.
     */
    constructor(storageModule: StorageModule, firstProvider: Provider<*>, secondProvider: AdAdapterRegistry, thirdProvider: Provider<*>, fourthProvider: Provider<*>, fifthProvider: Provider<*>) : this(null, firstProvider, thirdProvider, fourthProvider, fifthProvider, secondProvider, 3)

    /**
     * Each call reads the providers again and constructs a new object.
     */
    override fun get(): Any {
        when (providerIndex) {
            0 -> {
                val adRequestSettings = firstProvider.get() as AdRequestSettings
                val popupStorage = thirdProvider.get() as PopupStorage
                val appInfo = fourthProvider.get() as TunnelService
                val paywall = fifthProvider.get() as BillingInitializer
                val logger = secondProvider.get() as Logger
                // The collection reference comes from the default Firebase instance on every call
                // rather than from a provider, so it cannot be replaced through this factory's
                // arguments.
                val reference = Firebase.firestore.collection("popups")
                // The Logger is read from secondProvider but passed first, so the constructor's
                // argument order differs from the slot order.
                return FirestorePopupRepository(logger, adRequestSettings, popupStorage, appInfo, paywall, reference)
            }

            1 -> {
                val logger = firstProvider.get() as Logger
                val sessionRepository = thirdProvider.get() as SessionRepository
                // Only this slot is read through ProviderUtils.unwrap; the other four are direct
                // get() casts.
                val sharedPreferences: ConnectionRepository = ProviderUtils.unwrap(fourthProvider)
                val verifySelectedVpnZoneUseCase = fifthProvider.get() as VerifySelectedVpnZoneUseCase
                val analytics = secondProvider.get() as AnalyticsLogger
                return VpnConfigSync(logger, sessionRepository, sharedPreferences, verifySelectedVpnZoneUseCase, analytics)
            }

            2 -> {
                val xrayService = firstProvider.get() as XrayService
                val logger = thirdProvider.get() as Logger
                val paywallFeatureAccessProvider = fourthProvider.get() as PaywallAccessRepository
                val adsInitializer = fifthProvider.get() as AdsInitializer
                val interstitialAdManager = secondProvider.get() as InterstitialAdManager
                return HomeViewModel(xrayService, logger, paywallFeatureAccessProvider, adsInitializer, interstitialAdManager)
            }

            else -> {
                val logger = firstProvider.get() as Logger
                // Any index other than 0, 1 or 2 lands here. A plain Provider in secondProvider
                // fails the first cast, and the value its get() returns must be a PluginRegistry.
                val pluginRegistry = (secondProvider as AdAdapterRegistry).get() as PluginRegistry
                val paywall = thirdProvider.get() as BillingInitializer
                val adRequestSettings = fourthProvider.get() as AdRequestSettings
                val adUnitSettings = fifthProvider.get() as AdUnitSettings
                return AdsInitializer(logger, pluginRegistry, paywall, adRequestSettings, adUnitSettings)
            }
        }
    }
}
