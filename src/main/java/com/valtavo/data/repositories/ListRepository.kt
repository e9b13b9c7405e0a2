/*
 * Maps incoming server entries to VpnServerEntity rows and passes them, one entry at a time, to
 * the VpnServerDao obtained through execute on the lazily provided source. saveZoneVpnServers only
 * maps each entry's servers and hands them over. updateZoneVpnServers first asks the DAO for that
 * zone's stored rows and removes those whose id is gone before handing over the new list. Both
 * return Success once every entry is processed, and turn an SQLiteException into a Failure
 * carrying VpnZoneException; other exceptions propagate.
 */
package com.valtavo.data.repositories

import android.database.sqlite.SQLiteException
import base.BaseRepository
import dao.VpnServerDao
import dagger.Lazy
import app.vpn2.VpnServerEntity
import app.vpn2.VpnServerLocationEntity
import app.vpn.error.VpnZoneException
import logging.Logger
import zone.ServerEntry
import result.Failure
import result.Result as Outcome
import result.Success
import logging.LogUtils

class ListRepository(
    logger: Logger,
    private val remoteSource: Lazy<out VpnServerDao>,
) : BaseRepository(logger) {

    override val logTag = "log.server"

    suspend fun saveZoneVpnServers(serverEntries: List<ServerEntry>): Outcome<Unit> {
        LogUtils.logInfo(logger, logTag, "saveZoneVpnServers")

        try {
            // An empty list makes no DAO calls and still returns Success.
            serverEntries.forEach { serverEntry ->
                val connectionId = serverEntry.connectionId

                // Every mapped server takes its zone id from the entry's connectionId, so each
                // regions call covers a single zone.
                val vpnZones = serverEntry.servers.map { vpnServer ->
                    VpnServerEntity(
                        id = vpnServer.key.id,
                        zoneId = connectionId.zoneId,
                        ip = vpnServer.ip,
                        location = VpnServerLocationEntity(
                            country = vpnServer.location.country,
                            countryCode = vpnServer.location.countryCode,
                            city = vpnServer.location.city
                        ),
                        domain = vpnServer.domain,
                        isVless = vpnServer.isVless,
                        isWs = vpnServer.isWs,
                        velvet = vpnServer.velvet,
                        wiski = vpnServer.wiski
                    )
                }

                execute(remoteSource).regions(vpnZones)
            }

            return Success(Unit)
        } catch (e: SQLiteException) {
            // DAO calls for entries handled before the failing one have already been made when
            // this Failure is returned.
            return Failure(VpnZoneException())
        }
    }

    suspend fun updateZoneVpnServers(serverEntries: List<ServerEntry>): Outcome<Unit> {
        LogUtils.logInfo(logger, logTag, "updateZoneVpnServers")
        try {
            serverEntries.forEach { serverEntry ->
                val vpnZones = serverEntry.servers.map { vpnServer ->
                    VpnServerEntity(
                        id = vpnServer.key.id,
                        zoneId = serverEntry.connectionId.zoneId,
                        ip = vpnServer.ip,
                        location = VpnServerLocationEntity(
                            country = vpnServer.location.country,
                            countryCode = vpnServer.location.countryCode,
                            city = vpnServer.location.city
                        ),
                        domain = vpnServer.domain,
                        isVless = vpnServer.isVless,
                        isWs = vpnServer.isWs,
                        velvet = vpnServer.velvet,
                        wiski = vpnServer.wiski
                    )
                }

                val dao = execute(remoteSource)

                // Stored rows are read before regions runs, so the comparison is against what the
                // zone held before this update.
                val existingVpnZones = dao.withZoneId(zoneId = serverEntry.connectionId.zoneId)

                // Keeps only stored rows whose id is absent from the new list; e.g. stored ids 1,
                // 2, 3 and new ids 2, 3, 4 give [1] to delete, then regions receives 2, 3, 4.
                val vpnZonesToDelete = existingVpnZones.filter { existingEntity ->
                    val isPresentInNewConfig =
                        vpnZones.any { newServer -> newServer.id == existingEntity.id }

                    if (!isPresentInNewConfig) {
                        LogUtils.logInfo(
                            logger,
                            logTag,
                            "updateZoneVpnServers: entity with ID ${existingEntity.id} not found in new config, will be deleted"
                        )
                    }

                    !isPresentInNewConfig
                }
                // Skips the DAO call when every stored id is still present, including when the
                // zone had no rows.
                if (vpnZonesToDelete.isNotEmpty()) {
                    dao.removeList(vpnZonesToDelete)
                }

                dao.regions(vpnZones)
            }
            return Success(Unit)
        } catch (e: SQLiteException) {
            return Failure(VpnZoneException())
        }
    }
}
