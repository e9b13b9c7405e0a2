/*
 * Persists the given server selection through the VPN connection repository and returns that save
 * result after passing it through unwrap.
 */
package app.vpn.servers

import app.result.Result
import com.valtavo.data.models.ServerSelection
import com.valtavo.data.repositories.VpnConnectionRepository

class ConfigRequestLambda(
    private val sessionRepository: VpnConnectionRepository
) {
    suspend operator fun invoke(selection: ServerSelection): Result<Unit, ConnectionFailure> {
        return sessionRepository.saveVpnConnection(selection).unwrap()
    }
}
