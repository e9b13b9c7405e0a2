/*
 * Saves the current wall-clock time, in epoch milliseconds, as the successful timeout
 * disconnection time and returns the save result through unwrap.
 */
package app.vpn.servers

import app.result.Result
import com.valtavo.data.repositories.VpnConnectionRepository

class ConnectionTimestampLambda(
    private val sessionRepository: VpnConnectionRepository
) {
    suspend operator fun invoke(): Result<Unit, ConnectionFailure> {
        val now = System.currentTimeMillis()
        return sessionRepository.saveSuccessfulTimeoutDisconnectionTime(now).unwrap()
    }
}
