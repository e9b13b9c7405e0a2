/*
 * Saves the given protocol string as the selected protocol in the zone repository, returning the
 * result through unwrap.
 */
package app.vpn.servers

import app.result.Result
import com.valtavo.data.repositories.VpnZoneRepository

class TokenFetchLambda(
    private val zoneRepository: VpnZoneRepository
) {
    suspend operator fun invoke(protocol: String): Result<Unit, ConnectionFailure> {
        return zoneRepository.saveSelectedProtocol(protocol).unwrap()
    }
}
