/*
 * Loads a named default VPN configuration from SessionRepository, saves it and then invokes
 * ZoneManager. Whichever step ends the flow has its Result converted into a ParsedVpnConfigResult.
 */
package app.vpn.servers

import config.ParsedVpnConfig
import result.Result
import app.result.toParsedVpnConfigResult
import com.valtavo.data.repositories.SessionRepository

class ZoneLoader(
    private val repository: SessionRepository,
    private val zoneManager: ZoneManager,
) {
    /**
     * Loads the default configuration, saves it and verifies the selected zone.
     */
    suspend fun loadZone(configName: String): ParsedVpnConfigResult {
        val defaultResult = repository.getDefaultVpnConfiguration(configName)
        // Each step stops at the first failure, so a failed load skips the save and a failed save
        // skips zoneManager.
        if (defaultResult is Result.Failure) return defaultResult.toParsedVpnConfigResult()
        // Initial data loaded, continue

        val config = (defaultResult as Result.Success).value as ParsedVpnConfig

        val saveResult = repository.saveVpnConfiguration(config)
        if (saveResult is Result.Failure) return saveResult.toParsedVpnConfigResult()

        val verifyResult = zoneManager()
        return verifyResult.toParsedVpnConfigResult()
    }
}
