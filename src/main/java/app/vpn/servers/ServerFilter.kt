package app.vpn.servers

import androidx.datastore.preferences.protobuf.r0_2
import comparators.SortComparator
import app.location.UserLocationModel
import result.Result
import result.Success
import zone.ServerEntry
import zone.ServerEntry as ServerInfo

class ServerFilter(private val owner: ServerListLoader) {
    suspend fun filter(input: Pair<UserLocationModel, List<ServerEntry>>): Result<List<ServerInfo>> {
        val (location, zones) = input
        val isBillingRequired = owner.vpnState.isBillingRequired()
        val countryCode = owner.serverConfig.getCountriesForAllServer()

        // The personal server bypasses both the premium check and the region tag check.
        val filtered = zones.filter { zone ->
            if (zone.connectionId.value == "personal_server") return@filter true

            // Premium-only zones are hidden only while billing is required; other zones must carry
            // the user's region tag.
            return@filter !(isBillingRequired && !zone.isFree) &&
                zone.tags.contains(location.region)
        }

        return Success(
            filtered
                .map { r0_2.D(it, countryCode, location.region) }
                .sortedWith(SortComparator(3)),
        )
    }
}
