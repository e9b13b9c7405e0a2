/*
 * Builds one of four VPN-side objects: get() switches on providerIndex, reads up to eight injected
 * providers, casts each value to the type its branch needs and passes the values to a constructor.
 * The only secondary constructor ignores its ApplicationModule, takes the eighth provider as a
 * DelegatingProvider in fifth position and fixes the index at 3, which selects the XrayService
 * branch. Indices 0 to 2 can only come from the primary constructor. A slot means something
 * different in each branch, so the wiring must match the chosen index or a cast throws
 * ClassCastException.
 */
package app.di

import app.vpn.resume.PurchasesInfoFetcher as PurchaseRepository
import app.vpn.servers.DeviceReportUseCase
import app.vpn.servers.ServerRepository as GetVpnProtocolUseCase
import app.vpn.servers.RegisterVpnConnectionAction
import app.vpn.servers.ServerSelector2
import app.vpn.service.CacheStore
import app.vpn.service.NetworkMonitor
import app.vpn.service.SystemPermissionsService
import com.valtavo.data.repositories.ConnectionRegisterRepository
import com.valtavo.data.repositories.DeviceIdLogKey
import com.valtavo.data.repositories.DeviceRepository
import com.valtavo.data.repositories.ListRepository
import com.valtavo.data.repositories.TorreRiaRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import app.deferred.ConnectionRepository
import app.session.AnalyticsTracker
import inject.ValueFactory as DelegatingProvider
import app.inject.Factory
import app.inject.Provider
import app.inject.ProviderUtils
import app.logging.Logger
import adconfig.AdConfigProvider
import app.billing.BillingInitializer
import modules.ApplicationModule

/** Factory whose providerIndex selects which dependency get() builds; the module argument is not used. */
class ControllerFactory(module: Any?, val firstProvider: Provider<*>, val secondProvider: Provider<*>, val thirdProvider: Provider<*>, val fourthProvider: Provider<*>, val fifthProvider: Provider<*>, val sixthProvider: Provider<*>, val seventhProvider: Provider<*>, val eighthProvider: Provider<*>, val providerIndex: Int) : Factory<Any> {
    /**
     * Note the reordering: the fifth argument becomes eighthProvider and the next four shift into
     * slots four to seven. With this constructor the else branch can therefore read eighthProvider
     * as a DelegatingProvider.
     */
    constructor(applicationModule: ApplicationModule, firstProvider: Provider<*>, secondProvider: Provider<*>, thirdProvider: Provider<*>, eighthProvider: DelegatingProvider, fourthProvider: Provider<*>, fifthProvider: Provider<*>, sixthProvider: Provider<*>, seventhProvider: Provider<*>) : this(null, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, 3)

    override fun get(): Any {
        // Any index outside 0 to 2 falls to the else branch, not only 3.
        when (providerIndex) {
            0 -> {
                val logger = firstProvider.get() as Logger
                // Slots two to four all pass through ProviderUtils.unwrap and are all typed
                // ConnectionRepository. These three values go into the constructor by position, so
                // swapping their providers still compiles.
                val database: ConnectionRepository = ProviderUtils.unwrap(secondProvider)
                val vpnZonesDao: ConnectionRepository = ProviderUtils.unwrap(thirdProvider)
                val sharedPreferences: ConnectionRepository = ProviderUtils.unwrap(fourthProvider)
                // In this branch fifthProvider has to supply a BillingInitializer; the zones' VIP
                // answer (ads.AdRequestSettings) is read from it, seventhProvider's IP repository is
                // not needed here.
                val paywallFeatureAccessProvider = fifthProvider.get() as BillingInitializer
                val vpnServerRepository = sixthProvider.get() as ListRepository
                // ipRepository is built here from the same BillingInitializer that is passed as
                // paywallFeatureAccessProvider, so both constructor arguments rest on that one
                // value.
                val ipRepository = ads.AdRequestSettings(paywallFeatureAccessProvider)
                val torreRiaRepository = eighthProvider.get() as TorreRiaRepository
                return VpnZoneRepository(logger, database, vpnZonesDao, sharedPreferences, paywallFeatureAccessProvider, vpnServerRepository, ipRepository, torreRiaRepository)
            }

            1 -> {
                val logger = firstProvider.get() as Logger
                val connectionsRepository = secondProvider.get() as ConnectionRegisterRepository
                val usersMeRepository = thirdProvider.get() as UsersMeRepository
                val appInfoProvider = fourthProvider.get() as TunnelService
                val paywallFeatureAccessProvider = fifthProvider.get() as BillingInitializer
                val vpnConnectionRepository = sixthProvider.get() as VpnConnectionRepository
                // Branches 1 and 2 both need a GetVpnProtocolUseCase, taken from the seventh slot
                // here and from the eighth slot in branch 2.
                val getVpnProtocolUseCase = seventhProvider.get() as GetVpnProtocolUseCase
                val deviceInstallationIdRepository = eighthProvider.get() as DeviceIdLogKey
                return RegisterVpnConnectionAction(logger, connectionsRepository, usersMeRepository, appInfoProvider, paywallFeatureAccessProvider, vpnConnectionRepository, getVpnProtocolUseCase, deviceInstallationIdRepository)
            }

            2 -> {
                val feedbackRepository = firstProvider.get() as DeviceRepository
                val vpnConnectionRepository = secondProvider.get() as VpnConnectionRepository
                val userInfoRepository = thirdProvider.get() as UserPrefsStorage
                val purchaseRepository = fourthProvider.get() as PurchaseRepository
                // In this branch the TunnelService and the BillingInitializer sit in slots five
                // and six, one position later than in branch 1.
                val appInfoProvider = fifthProvider.get() as TunnelService
                val paywallFeatureAccessProvider = sixthProvider.get() as BillingInitializer
                val getLastUsedVpnZoneServerUseCase = seventhProvider.get() as ServerSelector2
                val getVpnProtocolUseCase = eighthProvider.get() as GetVpnProtocolUseCase
                return DeviceReportUseCase(feedbackRepository, vpnConnectionRepository, userInfoRepository, purchaseRepository, appInfoProvider, paywallFeatureAccessProvider, getLastUsedVpnZoneServerUseCase, getVpnProtocolUseCase)
            }

            else -> {
                val authService = firstProvider.get() as CacheStore
                val systemPermissionsService = secondProvider.get() as SystemPermissionsService
                val networkConnectionService = thirdProvider.get() as NetworkMonitor
                // The eighth slot is read through its value property rather than get(), and it is
                // read before slots four to seven. It must be a DelegatingProvider, which the
                // secondary constructor ensures by its parameter type.
                val adConfigProvider = (eighthProvider as DelegatingProvider).value as AdConfigProvider
                val vpnSessionStateProvider = fourthProvider.get() as AnalyticsTracker
                val paywallFeatureAccessProvider = fifthProvider.get() as BillingInitializer
                val appInfoProvider = sixthProvider.get() as TunnelService
                val adUnitInfoProvider = seventhProvider.get() as CoreModule
                // XrayService is the type that ConfigFactory branch 2 and PairFactory branches 9
                // and 10 cast their first provider to.
                val wrapper = XrayService(authService, systemPermissionsService, networkConnectionService, adConfigProvider, vpnSessionStateProvider, paywallFeatureAccessProvider, appInfoProvider, adUnitInfoProvider)
                return wrapper
            }
        }
    }
}
