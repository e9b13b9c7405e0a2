/*
 * Turns each pair of zone list and selected preference into one Result<ServerEntry> and emits it
 * downstream. For "personal_server", getTorreRiaZone is tried first. Otherwise, or if it returns
 * null, resolveSelectedZone chooses from the zones.
 */
package com.valtavo.data.repositories

import kotlinx.coroutines.flow.FlowCollector
import mapper.toDomain as toServerEntry
import result.Failure
import result.Result
import result.Success
import zone.ServerEntry
import vpnzone.VpnZoneEntity

class ServerFilterCollector(
  private val downstream: FlowCollector<Result<*>>,
  private val repository: VpnZoneRepository
) : FlowCollector<Pair<List<VpnZoneEntity>, String?>> {
  override suspend fun emit(value: Pair<List<VpnZoneEntity>, String?>) {
    val (zones, preference) = value

    // The personal server wins when it is selected and available; otherwise the selected zone is resolved.
    val torreRia: ServerEntry? = when (preference) {
      "personal_server" -> repository.getTorreRiaZone()
      else -> null
    }

    val result: Result<ServerEntry> = if (torreRia != null) {
      Success(torreRia)
    } else {
      // A Failure is forwarded unchanged; only a Success is mapped to a ServerEntry.
      when (val result = repository.resolveSelectedZone(zones, preference)) {
        is Failure -> result
        is Success -> Success(result.value.toServerEntry())
      }
    }

    downstream.emit(result)
  }
}
