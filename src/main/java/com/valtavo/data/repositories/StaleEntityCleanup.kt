/*
 * Syncs stored zone references with a new configuration. Old references whose id is absent from
 * the new list are collected and deleted, then every new reference is inserted and the full
 * entities are passed to the server store for mapping. A mapping failure is rethrown as
 * ConfigFetchException, so it reaches callers as an exception rather than a Result.
 */
package com.valtavo.data.repositories

import app.vpn.VpnZoneDao
import errors.ConfigFetchError
import logs.log
import result.Failure
import zone.VpnZoneEntity
import zone.ZoneEntityRef

private suspend fun cleanupStaleEntities(
    vpnZoneRepository: VpnZoneRepository,
    oldConfigs: List<ZoneEntityRef>,
    idsToRemove: MutableList<ZoneEntityRef>,
    serverDao: VpnZoneDao,
    newEntityRefs: List<ZoneEntityRef>,
    entities: List<VpnZoneEntity>,
) {
    // Identify changes in DB
    for (oldEntity in oldConfigs) {
        // if there is no old entity in new entities, you need to delete it from old entities list
        val shouldRemove = newEntityRefs.none { it.id == oldEntity.id }
        if (shouldRemove) {
            log(
                vpnZoneRepository.logger,
                vpnZoneRepository.logTag,
                "updateVpnConfiguration: entity with ID ${oldEntity.id} not found in new config, will be deleted"
            )
            // idsToRemove belongs to the caller, so entries it already held are deleted too and
            // the collected ones remain visible after return.
            idsToRemove.add(oldEntity)
        }
    }

    // Skips the delete call when nothing is stale.
    if (idsToRemove.isNotEmpty()) {
        serverDao.deleteServersByIds(idsToRemove)
    }
    serverDao.insertAll(newEntityRefs)
    val result = vpnZoneRepository.serverStore
        .mapServers(entities)
    if (result is Failure) {
        throw ConfigFetchException(result.error as ConfigFetchError)
    }
}
