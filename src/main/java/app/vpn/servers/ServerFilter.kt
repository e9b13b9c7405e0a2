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
        val countryCode = owner.serverConfig.getCountriesForAllServer()

        // The personal server bypasses the region tag check. Zones that are not free stay in the
        // list: the server list shows them locked while billing is required.
        val filtered = zones.filter { zone ->
            if (zone.connectionId.value == "personal_server") return@filter true

            return@filter zone.tags.contains(location.region)
        }

        return Success(
            filtered
                .map { r0_2.D(it, countryCode, location.region) }
                .sortedWith(SortComparator(3)),
        )
    }
}
