/*
 * Builds one of thirteen small objects from a single provider: get() switches on providerIndex,
 * casts that one slot to the type the branch needs and passes it to a one-argument constructor.
 * Despite its name, loggerProvider holds a Logger only for indices 0 to 2. Other indices expect a
 * TorreRiaRepository, VpnZoneRepository, UserPrefsStorage or AppPreferencesRepository. The caller
 * must pair each index with a provider of the matching type, or the cast throws
 * ClassCastException.
 */
package app.di

import app.vpn.servers.ServerLambdaThree as AppRepositoryUseCase
import app.vpn.servers.SettingsLambdaFour as ClearUserPrefsUseCase
import app.vpn.servers.ServerLambdaOne as TorreRiaDeleteUseCase
import app.vpn.servers.RegionLambdaSix as TorreRiaImportUseCase
import app.vpn.servers.RegionLambdaFive as TorreRiaInfoUseCase
import app.vpn.servers.ServerLambdaFour as TorreRiaZoneUseCase
import app.vpn.servers.RegionLambdaTwo as SaveUserPrefsUseCase
import app.vpn.servers.SettingsLambdaThree as UsersMeUseCase
import app.vpn.servers.SettingsLambdaFive as VpnZoneCacheUseCase
import app.vpn.servers.RegionLambdaOne as VpnZoneUseCase
import app.xray.VpnTunnelSetupService as XrayConfigProvider
import app.xray.XrayController
import com.valtavo.data.repositories.AppPreferencesRepository
import com.valtavo.data.repositories.TorreRiaRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnZoneRepository
import app.session.AnalyticsTracker
import app.inject.Factory
import app.inject.Provider
import app.logging.Logger

/** Factory whose providerIndex selects which dependency get() builds; the module argument is not used. */
class ChainedFactory(module: Any?, val loggerProvider: Provider<*>, val providerIndex: Int) : Factory<Any> {
    /**
     * Each call reads the provider once and returns a new object from the chosen constructor.
     */
    override fun get(): Any {
        // Indices 5 and 11 both expect a VpnZoneRepository, and indices 6, 9 and 10 all expect a
        // UserPrefsStorage.
        when (providerIndex) {
            0 -> {
                val logger = loggerProvider.get() as Logger
                return AnalyticsTracker(logger)
            }

            1 -> {
                val logger = loggerProvider.get() as Logger
                // Branches 0, 1 and 2 take the same single Logger and differ only in the
                // constructor they call.
                return XrayConfigProvider(logger)
            }

            2 -> {
                val logger = loggerProvider.get() as Logger
                return XrayController(logger)
            }

            3 -> {
                // Indices 3, 4, 7 and 8 all need a TorreRiaRepository from this slot.
                val torreRiaRepository = loggerProvider.get() as TorreRiaRepository
                return TorreRiaInfoUseCase(torreRiaRepository)
            }

            4 -> {
                val torreRiaRepository = loggerProvider.get() as TorreRiaRepository
                return TorreRiaImportUseCase(torreRiaRepository)
            }

            5 -> {
                val vpnZoneRepository = loggerProvider.get() as VpnZoneRepository
                return VpnZoneUseCase(vpnZoneRepository)
            }

            6 -> {
                val userInfoRepository = loggerProvider.get() as UserPrefsStorage
                return SaveUserPrefsUseCase(userInfoRepository)
            }

            7 -> {
                val torreRiaRepository = loggerProvider.get() as TorreRiaRepository
                return TorreRiaDeleteUseCase(torreRiaRepository)
            }

            8 -> {
                val torreRiaRepository = loggerProvider.get() as TorreRiaRepository
                return TorreRiaZoneUseCase(torreRiaRepository)
            }

            9 -> {
                val userInfoRepository = loggerProvider.get() as UserPrefsStorage
                return UsersMeUseCase(userInfoRepository)
            }

            10 -> {
                val userInfoRepository = loggerProvider.get() as UserPrefsStorage
                return ClearUserPrefsUseCase(userInfoRepository)
            }

            11 -> {
                val vpnZoneRepository = loggerProvider.get() as VpnZoneRepository
                return VpnZoneCacheUseCase(vpnZoneRepository)
            }

            else -> {
                // Every index not matched above ends here, including 12, anything larger and any
                // negative value, and each of them expects an AppPreferencesRepository.
                val appRepository = loggerProvider.get() as AppPreferencesRepository
                return AppRepositoryUseCase(appRepository)
            }
        }
    }
}
