package app.vpn.servers

import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import result.Failure
import result.Result
import result.Success
import zone.ServerInfo
import usecase.UseCase

/**
 * Looks up the server of the last VPN connection and keeps that connection's selection source.
 */
class ServerSelector2(
    private val timeoutRepository: VpnConnectionRepository,
    private val serverRepository: VpnZoneRepository,
) : UseCase(1) {
    /**
     * Fails with the repository error when no last connection can be read or its server is no
     * longer found.
     */
    suspend fun selectServers(): Result<ServerInfo> {
        val lastConnection = timeoutRepository.getLastVpnConnection()
        val serverSelection = when (lastConnection) {
            is Failure -> return lastConnection
            is Success -> lastConnection.value!!
        }
        // The server is looked up by both the stored zone id and server id, not the zone alone.
        return when (
            val serverResult = serverRepository.getVpnZoneServerById(
                serverSelection.connectionId,
                serverSelection.serverId,
            )
        ) {
            is Failure -> serverResult
            is Success -> {
                // The zone record carries its own selection source; it is replaced so the caller
                // sees how the last connection was chosen.
                val updatedInfo = serverResult.value.copy(
                    source = serverSelection.source,
                )
                Success(updatedInfo)
            }
        }
    }
}
