/*
 * A one-call use case that hands the selected-zone check to VpnZoneRepository.
 */
package app.vpn.servers

import com.valtavo.data.repositories.VpnZoneRepository
import result.Result

/**
 * Checks that the selected zone is still among the saved zones; the repository selects a default
 * zone in its place when it is not.
 */
class VerifySelectedVpnZoneUseCase(val repository: VpnZoneRepository) {
    /**
     * Success carries no value, so callers only learn whether the check failed.
     */
    suspend operator fun invoke(): Result<Unit> = repository.verifySelectedVpnZone()
}

/** The zone check as the config use cases name it. */
typealias ZoneManager = VerifySelectedVpnZoneUseCase
