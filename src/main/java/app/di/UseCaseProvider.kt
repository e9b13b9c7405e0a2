/*
 * Builds one of thirteen objects from two providers: get() switches on providerIndex, casts both
 * slots to what that branch needs and passes them to a constructor. The slot types change from
 * branch to branch. Most branches take a Logger from the first slot, but branches 0, 1, 2 and 7
 * take none, and branches 9 and 10 take it from the second slot. The caller must wire the
 * providers to match the chosen index, since a mismatched slot throws ClassCastException when
 * get() runs.
 */
package app.di

import app.billing2.PlayBillingManager as PaywallAccessRepository
import app.about.AboutViewModel
import app.segment.SegmentChecker
import app.vpn.servers.DeviceReportUseCase
import app.vpn.servers.ReviewEligibilityChecker
import app.vpn.servers.ServerSelector2
import app.vpn.servers.TokenRefreshTask
import app.vpn.servers.VerifySelectedVpnZoneUseCase
import app.vpn.servers.VpnConfigSync
import app.vpn.servers.ZoneLoader
import com.valtavo.data.repositories.SessionRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import com.valtavo.vpn.services.VpnProxySetupServiceImpl
import app.deferred.ConnectionRepository
import app.inject.Factory
import app.inject.Provider
import app.inject.ProviderUtils
import app.threading.ThreadFactoryProvider
import app.work2.AppWorkerFactory as LoggingWrapper
import app.work.WorkerScheduler
import app.logging.Logger
import com.valtavo.data.repositories.RemoteConfigRepository as AdUnitSettings
import rejected.VpnConnectRejectedViewModel as AppServicesFactory
import app.vpn.work.FeedbackContext as CleanupScheduler
import app.vpn.work.ConfigSyncContext as SyncWorkerScheduler

/** Factory whose providerIndex selects which dependency get() builds. */
class PairFactory(val firstProvider: Provider<*>, val secondProvider: Provider<*>, val providerIndex: Int) : Factory<Any> {
    // The module argument is not used.
    constructor(module: Any?, firstProvider: Provider<*>, secondProvider: Provider<*>, providerIndex: Int) : this(firstProvider, secondProvider, providerIndex)

    override fun get(): Any {
        // Indices 0 to 11 each have their own branch, and any other value falls to the else
        // branch.
        when (providerIndex) {
            0 -> {
                val vpnConnectionRepository = firstProvider.get() as VpnConnectionRepository
                val vpnZoneRepository = secondProvider.get() as VpnZoneRepository
                // ServerSelector2 is the type that ControllerFactory branch 2 casts its seventh
                // slot to.
                return ServerSelector2(vpnConnectionRepository, vpnZoneRepository)
            }

            1 -> {
                val remoteConfigRepository = firstProvider.get() as AdUnitSettings
                val segmentManager = secondProvider.get() as SegmentChecker
                return TokenRefreshTask(remoteConfigRepository, segmentManager)
            }

            2 -> {
                val vpnConfigurationRepository = firstProvider.get() as SessionRepository
                // This branch needs the SessionRepository that ConnectionFactory constructs,
                // together with a VerifySelectedVpnZoneUseCase.
                val verifySelectedVpnZoneUseCase = secondProvider.get() as VerifySelectedVpnZoneUseCase
                return ZoneLoader(vpnConfigurationRepository, verifySelectedVpnZoneUseCase)
            }

            3 -> {
                val logger = firstProvider.get() as Logger
                val portProvider = secondProvider.get() as ThreadFactoryProvider
                return VpnProxySetupServiceImpl(logger, portProvider)
            }

            4 -> {
                val logger = firstProvider.get() as Logger
                // Branches 4, 5 and 6 share the same inputs: a Logger, plus the second slot read
                // through ProviderUtils.unwrap as a ConnectionRepository. They differ only in the
                // constructor they call.
                val workManager: ConnectionRepository = ProviderUtils.unwrap(secondProvider)
                return WorkerScheduler(logger, workManager)
            }

            5 -> {
                val logger = firstProvider.get() as Logger
                val workManager: ConnectionRepository = ProviderUtils.unwrap(secondProvider)
                return SyncWorkerScheduler(logger, workManager)
            }

            6 -> {
                val logger = firstProvider.get() as Logger
                val workManager: ConnectionRepository = ProviderUtils.unwrap(secondProvider)
                return CleanupScheduler(logger, workManager)
            }

            7 -> {
                val userInfoRepository = firstProvider.get() as UserPrefsStorage
                val vpnConnectionRepository = secondProvider.get() as VpnConnectionRepository
                return ReviewEligibilityChecker(userInfoRepository, vpnConnectionRepository)
            }

            8 -> {
                val logger = firstProvider.get() as Logger
                val paywallFeatureAccessProvider = secondProvider.get() as PaywallAccessRepository
                // LoggingWrapper is built in three branches, each time with a different second
                // argument: a PaywallAccessRepository here, a VpnConfigSync in branch 11 and a
                // DeviceReportUseCase in the else branch.
                return LoggingWrapper(logger, paywallFeatureAccessProvider)
            }

            9 -> {
                // Branches 9 and 10 reverse the usual order, taking the XrayService from the first
                // slot and the Logger from the second.
                val xrayService = firstProvider.get() as XrayService
                val logger = secondProvider.get() as Logger
                return AboutViewModel(xrayService, logger)
            }

            10 -> {
                val xrayService = firstProvider.get() as XrayService
                val logger = secondProvider.get() as Logger
                return AppServicesFactory(xrayService, logger)
            }

            11 -> {
                val logger = firstProvider.get() as Logger
                // The second slot must supply a VpnConfigSync; the cast sets the required type,
                // whatever the variable is called.
                val verifySelectedVpnZoneUseCase = secondProvider.get() as VpnConfigSync
                return LoggingWrapper(logger, verifySelectedVpnZoneUseCase)
            }

            else -> {
                val logger = firstProvider.get() as Logger
                val deviceReportUseCase = secondProvider.get() as DeviceReportUseCase
                return LoggingWrapper(logger, deviceReportUseCase)
            }
        }
    }
}
