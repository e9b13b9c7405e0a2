/*
 * Loads the server list by resolving the user's locale and fetching all VPN zones, then passing
 * the pair to ServerFilter, which reads this loader's public serverConfig. A failure from either
 * lookup is returned unchanged, with a locale failure taking precedence. ServerFilter runs only
 * when both lookups succeed.
 */
package app.vpn.servers

import app.billing.BillingInitializer
import com.valtavo.data.repositories.VpnZoneRepository
import app.location.UserLocationModel
import result.Failure
import result.Result
import result.Success
import zone.ServerEntry
import zone.ServerEntry as ServerInfo
import com.valtavo.data.repositories.RegionLocaleResolver as AdRequestSettings
import settings.AdUnitSettings
import usecase.UseCase

class ServerListLoader(
    val settings: AdRequestSettings,
    val serverRepository: VpnZoneRepository,
    val serverConfig: AdUnitSettings,
    val vpnState: BillingInitializer,
) : UseCase(1) {
    suspend fun loadServers(): Result<List<ServerInfo>> {
        val location = settings.resolveLocale()
        val serversResult = serverRepository.getVpnZones()

        // Both calls have already run here, so the zone repository is queried even when locale
        // resolution failed.
        val combined: Result<Pair<UserLocationModel, List<ServerEntry>>> = when (location) {
            is Failure -> location
            is Success -> when (serversResult) {
                is Failure -> serversResult
                is Success -> Success(Pair(location.value, serversResult.value))
            }
        }
        return when (combined) {
            is Failure -> combined
            is Success -> ServerFilter(this).filter(combined.value)
        }
    }
}
