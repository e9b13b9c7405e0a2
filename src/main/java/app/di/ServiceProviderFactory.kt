/*
 * Builds billing, account, zone-config, VPN-connection and controller objects: GraphFactory takes
 * seven providers and a kind from 0 to 4, and each get() reads all seven, casts them by position
 * and passes them to one constructor. The slot names fit only kind 0's arguments; in other kinds
 * the same slot carries a different type, such as purchasesProvider yielding a Logger for kinds 1
 * to 3. A provider supplying the wrong type for the chosen kind makes get() throw
 * ClassCastException.
 */
package app.di

import scheduler.WorkerStarter as AcknowledgePurchasesWorkerEnqueuer
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import kotlinx.coroutines.CoroutineScope
import app.inject.Factory
import app.inject.Provider
import app.lambda.AdTimeoutCallback
import app.logging.Logger
import app.torreria.TorreRiaViewModel as TorreRiaController
import com.valtavo.data.repositories.RemoteConfigRepository
import app.segments.SegmentManager as SegmentCountries
import app.segment.SegmentChecker as ServerZoneConfigManager
import app.session.VpnSessionStateHolder
import app.storage.AuthCodeStore
import app.storage.ProfileStore
import app.vpn.servers.ClearConfigFetchTimeAction
import app.vpn.servers.ZoneLoader as ParseDefaultVpnConfigurationUseCase
import app.vpn.servers.ServerLambdaOne as TorreRiaCheckUseCase
import app.vpn.servers.HasTorreRiaUseCase as TorreRiaConnectUseCase
import app.vpn.servers.RegionLambdaSix as TorreRiaListUseCase
import app.vpn.servers.RegionLambdaOne as TorreRiaSelectUseCase
import app.vpn.servers.SettingsLambdaFive as TorreRiaStatusUseCase
import app.vpn.servers.ConfigRequestLambda as SaveVpnConnectionUseCase
import network.ConnectionApi
import app.di.ContextHolder as DefaultVpnConfigProvider
import app.xray.VpnConnectionController
import app.xray.VpnProxySetupService
import app.xray.VpnTunnelSetupService
import app.xray.XrayController
import app.xrayconfig.XrayConfigProvider
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.valtavo.data.repositories.SegmentStorage
import com.valtavo.data.repositories.UsersMeRepository

class GraphFactory(component: Any?, val purchasesProvider: Provider<*>, val loggerProvider: Provider<*>, val appScopeProvider: Provider<*>, val billingClientProvider: Provider<*>, val billingConnectionProvider: Provider<*>, val billingFeatureProvider: Provider<*>, val acknowledgeProvider: Provider<*>, val kind: Int) : Factory<Any> {
    /**
     * Passes null for component and fixes kind at 4, so factories made this way always build the
     * controller from the else branch.
     */
    constructor(purchasesProvider: Provider<*>, loggerProvider: Provider<*>, appScopeProvider: Provider<*>, billingClientProvider: Provider<*>, billingConnectionProvider: Provider<*>, billingFeatureProvider: Provider<*>, acknowledgeProvider: Provider<*>) : this(null, purchasesProvider, loggerProvider, appScopeProvider, billingClientProvider, billingConnectionProvider, billingFeatureProvider, acknowledgeProvider, 4)

    /**
     * Any kind other than 0 to 3, such as 4 or 7, builds TorreRiaController; every branch calls
     * get() on all seven providers in argument order.
     */
    override fun get(): Any = when (kind) {
        0 -> PlayBillingManager(purchasesProvider.get() as PurchasesUpdateDispatcher, loggerProvider.get() as Logger, appScopeProvider.get() as CoroutineScope, billingClientProvider.get() as BillingClient, billingConnectionProvider.get() as BillingServiceConnector, billingFeatureProvider.get() as BillingFeatureService, acknowledgeProvider.get() as AcknowledgePurchasesWorkerEnqueuer)
        // Two ConnectionApi values come from the second and third slots, and the fourth slot's
        // VpnSessionStateHolder is wrapped in a new AdTimeoutCallback on every call.
        1 -> UsersMeRepository(purchasesProvider.get() as Logger, loggerProvider.get() as ConnectionApi, appScopeProvider.get() as ConnectionApi, AdTimeoutCallback(billingClientProvider.get() as VpnSessionStateHolder, 29), billingConnectionProvider.get() as Gson, billingFeatureProvider.get() as AuthCodeStore, acknowledgeProvider.get() as ProfileStore)
        // The sixth slot must supply the ContextHolder, which ModuleFactory kind 6 builds from a
        // Context.
        2 -> ServerZoneConfigManager(purchasesProvider.get() as Logger, loggerProvider.get() as RemoteConfigRepository, appScopeProvider.get() as SegmentStorage, billingClientProvider.get() as SegmentCountries, billingConnectionProvider.get() as ClearConfigFetchTimeAction, billingFeatureProvider.get() as DefaultVpnConfigProvider, acknowledgeProvider.get() as ParseDefaultVpnConfigurationUseCase)
        // The seventh slot must supply the use case that ModuleFactory kind 25 builds from a
        // VpnConnectionRepository, and the sixth slot the shared VpnSessionStateHolder.
        3 -> VpnConnectionController(purchasesProvider.get() as Logger, loggerProvider.get() as VpnTunnelSetupService, appScopeProvider.get() as XrayController, billingClientProvider.get() as VpnProxySetupService, billingConnectionProvider.get() as XrayConfigProvider, billingFeatureProvider.get() as VpnSessionStateHolder, acknowledgeProvider.get() as SaveVpnConnectionUseCase)
        else -> TorreRiaController(purchasesProvider.get() as XrayService, loggerProvider.get() as Logger, appScopeProvider.get() as TorreRiaListUseCase, billingClientProvider.get() as TorreRiaConnectUseCase, billingConnectionProvider.get() as TorreRiaStatusUseCase, billingFeatureProvider.get() as TorreRiaCheckUseCase, acknowledgeProvider.get() as TorreRiaSelectUseCase)
    }
}
