/*
 * Chooses the zone to connect to: entities are kept only when they suit the device type and offer
 * the selection mode derived from the user's region. The named server is returned if it survives
 * this filter; otherwise the repository picks a default from the filtered list.
 */
package com.valtavo.data.repositories

import location.LocationServer
import app.location.UserLocationModel
import result.Result
import result.Success
import zone.SelectionMode
import zone.VpnZoneEntity

private suspend fun filterZones(
    vpnZoneRepository: VpnZoneRepository,
    entities: List<VpnZoneEntity>,
    serverName: String?,
    region: UserLocationModel

): Result<VpnZoneEntity> {
    val isPcAndTv = vpnZoneRepository.zoneDataSource.isPcAndTv()
    val selectionMode = when(region.region) {
        LocationServer.RU-> SelectionMode.RU
        else -> SelectionMode.GLOBAL
    }
    val filteredEntities = entities.filter {
        // PC/TV users keep only personal zones and other devices only non-personal ones; with
        // isPcAndTv false, every entity with isPersonal true is dropped.
        val matchesPc = isPcAndTv && it.info.isPersonal
        val matchesMobile = !isPcAndTv && !it.info.isPersonal
        (matchesPc || matchesMobile) && it.info.selectionModes.any { mode -> mode == selectionMode }
    }

    // A null name, or one filtered out, falls through to the default selection.
    if(serverName != null){
        val entity = filteredEntities.find{ it.info.name == serverName }
        if ( entity != null ) {
            return Success(entity)
        }
    }
    return vpnZoneRepository.selectDefaultEntity(filteredEntities, selectionMode, isPcAndTv )
}
