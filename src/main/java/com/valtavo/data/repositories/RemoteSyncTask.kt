/*
 * Stores the given zones through the repository's zone DAO, then syncs the zone ids with the
 * server store and throws ZoneSyncFailedError if that sync fails; the inserted zones stay stored.
 */
package com.valtavo.data.repositories

import errors.ConfigFetchError
import result.Result

class RemoteSyncTask(
    private val repository: VpnZoneRepository,
    private val zones: List<*>,
    private val zoneIds: List<*>
) {
    suspend operator fun invoke() {
        val dao = repository.getZoneDao(repository.database)
        dao.insertZones(zones)
        val syncResult = repository.serverStore.sync(zoneIds)
        if (syncResult is Result.Failure) {
            throw ZoneSyncFailedError(syncResult.error as ConfigFetchError)
        }
    }
}
