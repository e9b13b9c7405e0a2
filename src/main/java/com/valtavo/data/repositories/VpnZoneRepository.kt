/*
 * Keeps the VPN zone list in a Room database and the chosen zone and protocol in
 * ServerPreferences, and adds a personal zone read from torreRiaSource. Stored entries with the
 * "personal_server" id are swapped for that zone before lists go out. To find or check the
 * selected zone, the stored id is read first. "personal_server" is answered from torreRiaSource.
 * Any other id goes to resolveSelectedZone, which may pick and save a new zone. Database
 * SQLiteExceptions are returned as Failure(VpnZoneException) rather than thrown, and preference
 * reads and writes run on Dispatchers.IO.
 */
package com.valtavo.data.repositories

import android.database.sqlite.SQLiteException
import ads.AdRequestSettings
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import base.BaseRepository
import app.billing.BillingInitializer
import app.vpn.VpnZoneDao
import di.ConnectionRepository
import entity.SelectionMode
import vpnzone.VpnZoneEntity
import vpnzone.VpnZone as ZoneEntity
import app.vpn.error.VpnZoneException
import app.vpn.error.VpnZoneNotSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.Logger
import logging.logDebug
import logging.logError
import logging.logInfo
import mapper.toDomain
import mapper.toEntity
import mapper.toServerInfo
import result.mapToUnit
import protocol.ProtocolName
import result.Failure
import result.Result
import result.Success
import com.valtavo.data.models.Timestamp
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.ConnectionId
import zone.ServerEntry
import zone.ServerInfo

/**
 * DAO, database and preferences come through ConnectionRepository providers, so each call fetches
 * them from there instead of holding an instance.
 */
class VpnZoneRepository(
    logger: Logger,
    private val databaseProvider: ConnectionRepository<RoomDatabase>,
    private val vpnZoneDaoProvider: ConnectionRepository<VpnZoneDao>,
    private val preferencesProvider: ConnectionRepository<ServerPreferences>,
    private val billingInitializer: BillingInitializer,
    private val serverMapper: ServerMapper,
    private val adRequestSettings: AdRequestSettings,
    private val torreRiaSource: TorreRiaSource
) : BaseRepository(logger, 2) {

    override val tag: String = "log.server"

    /**
     * Either outcome collapses to a nullable entry: a Success returns its value and a Failure is
     * logged and becomes null. Callers treat null as "no personal zone" and fall back to the
     * database list.
     */
    suspend fun getTorreRiaZone(): ServerEntry? {
        val result = torreRiaSource.getTorreRiaZone()
        return when (result) {
            is Success -> {
                val model = result.value
                return model
            }
            is Failure -> {
                logger.logError(tag, "getTorreRiaZone: failed to read personal server zone")
                null
            }
        }
    }
    /**
     * Keeps the stored zone when some entity in vpnZones has the same zoneId, and returns it
     * without saving anything. Example: list [A, B] with stored "B" gives Success(B). With stored
     * "C", or a null id that matches no entity, a default is chosen and saved. The default search
     * always uses SelectionMode.BUSINESS_STANDARD.
     */
    suspend fun resolveSelectedZone(vpnZones: List<VpnZoneEntity>, selectedZoneId: String?): Result<VpnZoneEntity> {
        // resolve() runs only after initBilling succeeds. A billing Failure is returned as is and
        // skips the settings call.
        val settingsResult = when (val subscriptionResult = billingInitializer.initBilling()) {
            is Failure -> subscriptionResult
            is Success -> adRequestSettings.resolve()
        }

        return when (settingsResult) {
            is Failure -> settingsResult
            is Success -> {
                // the stored zone is kept while it is still in the list
                vpnZones.firstOrNull { it.entity.zoneId == selectedZoneId }?.let { Success(it) }
                    ?: selectDefaultEntity(ArrayList(vpnZones), SelectionMode.BUSINESS_STANDARD, settingsResult.value)
            }
        }
    }
    /**
     * A "other_recommend" zone is looked for only when forVipUser is true and the mode is
     * BUSINESS_STANDARD. Every other case, and a list with no such zone, ends in random selection.
     */
    private suspend fun selectDefaultEntity(
        vpnZones: ArrayList<VpnZoneEntity>,
        mode: SelectionMode,
        forVipUser: Boolean
    ): Result<VpnZoneEntity> {
        val zoneToSelect = when (forVipUser) {
            true -> when (mode) {
                SelectionMode.BUSINESS_STANDARD -> vpnZones.firstOrNull { zone ->
                    zone.entity.category == "other_recommend"
                }
                SelectionMode.FREE_DEFAULT -> null
            }
            false -> null
        }

        return when (zoneToSelect) {
            null -> {
                selectRandomEntity(vpnZones)
            }
            else -> {
                ConnectionId(zoneToSelect.entity.zoneId).let {
                    logger.logDebug(tag, "selectedDefaultEntity: selected recommended premium zone ID - $it")
                    // The chosen id is saved before the zone is returned. If the save fails, that
                    // Failure is returned instead of the zone.
                    when (val connectionIdResult = saveSelectedVpnZone(it)) {
                        is Failure -> connectionIdResult
                        is Success -> Success(zoneToSelect)
                    }
                }
            }
        }
    }
    /**
     * An empty list saves nothing and returns Failure(VpnZoneNotSelected.INSTANCE). Otherwise one
     * zone is picked uniformly at random and saved as the selection.
     */
    private suspend fun selectRandomEntity(vpnZones: ArrayList<VpnZoneEntity>): Result<VpnZoneEntity> {
        return when (vpnZones.isEmpty()) {
            true -> {
                logger.logDebug(tag, "selectedRandomEntity: can not select VPN zone, zone list is empty")
                Failure(VpnZoneNotSelected.INSTANCE)
            }
            false -> {
                val zone = vpnZones.random()
                ConnectionId(value = zone.entity.zoneId).let {
                    logger.logDebug(tag, "selectedRandomEntity: selected entity ID - $it")
                    when (val connectionIdResult = saveSelectedVpnZone(it)) {
                        is Failure -> connectionIdResult
                        is Success -> Success(zone)
                    }
                }
            }
        }
    }
    /**
     * torreRiaSource is queried again on every call, including once per emission of
     * observeVpnZones.
     */
    suspend fun filterOutTorreRia(servers: ArrayList<ServerEntry>): List<ServerEntry> {
        return when (val personalZone = getTorreRiaZone()) {
            null -> servers
            else -> {
                // Any stored entry with the "personal_server" id is dropped and the one read from
                // torreRiaSource is appended, so the list holds at most that one copy and it
                // is always last. When the read fails or returns null, the list is passed back
                // unchanged.
                val filtered = servers.filter { it.id.value != "personal_server" }
                filtered + personalZone
            }
        }
    }
    /**
     * Always returns Success. A missing or unrecognised stored name falls back to
     * ProtocolName.VELVET.
     */
    suspend fun getSelectedProtocol(): Result<ProtocolName> {
        val currentProtocolName = withContext(Dispatchers.IO) {
            preferencesProvider.get().selectedProtocol
        }
        return Success(ProtocolName.byValue[currentProtocolName] ?: ProtocolName.VELVET)
    }
    /**
     * If the stored id is "personal_server" but torreRiaSource yields nothing, the call falls
     * through to the database list. There, unless that list holds the same id, a default zone is
     * picked and saved over the stored id.
     */
    suspend fun getSelectedVpnZone(): Result<ServerEntry> {
        return try {
            // Only this DAO read and the preference read can raise the caught SQLiteException.
            // Billing and settings errors come back as Failure values from resolveSelectedZone.
            val vpnZones = provide(vpnZoneDaoProvider).getVpnZones()
            val selectedZoneId = withContext(Dispatchers.IO) {
                preferencesProvider.get().selectedZoneId
            }
            if (selectedZoneId == "personal_server") {
                val torreRiaZone = getTorreRiaZone()
                if (torreRiaZone != null) return Success(torreRiaZone)
            }
            when (val result = resolveSelectedZone(vpnZones, selectedZoneId)) {
                is Failure -> result
                is Success -> Success(result.value.toDomain())
            }
        } catch (e: SQLiteException) {
            Failure(VpnZoneException())
        }
    }
    /**
     * The try covers only getting the two flows. A SQLiteException there yields a flow with a
     * single Failure item.
     */
    suspend fun observeVpnZones(): Flow<Result<Pair<List<ServerEntry>, String?>>> {
        return try {
            val vpnZonesFlow = provide(vpnZoneDaoProvider).observeVpnZones()
            val selectedZoneIdFlow = withContext(Dispatchers.IO) {
                preferencesProvider.get().selectedZoneIdFlow
            }
            // combine emits once both sources have emitted, then again whenever either one
            // changes. Each emission pairs the filtered zone list with the current selected id,
            // which may be null.
            combine(vpnZonesFlow, selectedZoneIdFlow) { entities, selectedZoneId -> entities to selectedZoneId }
                .map { (entities, selectedZoneId) ->
                    Success(filterOutTorreRia(ArrayList(entities.map { it.toDomain() })) to selectedZoneId)
                }
        } catch (e: SQLiteException) {
            flowOf(Failure(VpnZoneException()))
        }
    }
    suspend fun getVpnZoneServerById(zoneId: ConnectionId, serverId: Timestamp): Result<ServerInfo> {
        logger.logDebug(tag, "getVpnZoneServerById: zoneId - $zoneId, serverId - $serverId")
        // The personal zone comes from torreRiaSource, not the database, and its ServerInfo
        // is always tagged ConnectionSource.API.
        if (zoneId.value == "personal_server") {
            val zone = getTorreRiaZone()
            // The server is matched by equal Timestamp id. A missing zone or a missing server both
            // give a Failure carrying zoneId and serverId.
            val server = zone?.servers?.find { it.id == serverId }
            return if (zone != null && server != null) {
                Success(
                    ServerInfo(
                        zone.id,
                        zone.location,
                        zone.protocols,
                        zone.isFree,
                        zone.load,
                        server,
                        ConnectionSource.API
                    )
                )
            } else Failure(VpnZoneException(zoneId, serverId))
        }
        return try {
            val zone = provide(vpnZoneDaoProvider).getVpnZoneById(zoneId.value)
            // A zone absent from the database gives a Failure carrying only zoneId. A
            // NoSuchElementException raised in this block is reported with both ids.
            if (zone != null) Success(zone.toServerInfo(serverId)) else Failure(VpnZoneException(zoneId))
        } catch (e: NoSuchElementException) {
            Failure(VpnZoneException(zoneId, serverId))
        } catch (e: SQLiteException) {
            Failure(VpnZoneException())
        }
    }
    /**
     * Returns database zones mapped to domain form, with any stored "personal_server" entry
     * replaced by the current personal zone when one is available.
     */
    suspend fun getVpnZones(): Result<List<ServerEntry>> {
        logger.logDebug(tag, "getVpnZones")
        return try {
            val entities = provide(vpnZoneDaoProvider).getVpnZones()
            Success(filterOutTorreRia(ArrayList(entities.map { it.toDomain() })))
        } catch (e: SQLiteException) {
            Failure(VpnZoneException())
        }
    }
    /**
     * The name is stored as given. getSelectedProtocol maps names it does not know to VELVET.
     */
    suspend fun saveSelectedProtocol(protocolName: String): Result<Unit> {
        logger.logDebug(tag, "saveSelectedProtocol protocol=$protocolName")
        withContext(Dispatchers.IO) {
            preferencesProvider.get().saveProtocol(protocolName)
        }
        return Success(Unit)
    }
    /**
     * Always returns Success once the write returns. The selection helpers still branch on this
     * result.
     */
    suspend fun saveSelectedVpnZone(zoneId: ConnectionId): Result<Unit> {
        logger.logDebug(tag, "saveSelectedVpnZone: id - $zoneId")
        withContext(Dispatchers.IO) {
            preferencesProvider.get().saveZone(zoneId)
        }
        return Success(Unit)
    }
    /**
     * The whole list goes to replaceZones inside one transaction. A ZoneTransactionException from
     * it is returned as its carried error. The summary log runs only after the transaction
     * finishes. Example: zones with 3 and 4 servers log zones=2, servers=7.
     */
    suspend fun saveVpnZones(zones: ArrayList<ServerEntry>): Result<Unit> {
        logger.logDebug(tag, "saveVpnZones")
        return try {
            val entities = ArrayList(zones.map { it.toEntity() })
            provide(databaseProvider).withTransaction {
                provide(vpnZoneDaoProvider).replaceZones(entities)
            }
            val totalServers = zones.sumOf { it.servers.size }
            logger.logInfo(tag, "saveVpnZones: saved zones=${zones.size}, servers=$totalServers")
            Success(Unit)
        } catch (e: ZoneTransactionException) {
            Failure(e.error)
        } catch (e: SQLiteException) {
            Failure(VpnZoneException())
        }
    }
    suspend fun updateVpnZones(serverEntities: ArrayList<ServerEntry>): Result<Unit> {
        logger.logDebug(tag, "updateVpnZones")
        return try {
            val entities = ArrayList(serverEntities.map { it.toEntity() })
            val dao = provide(vpnZoneDaoProvider)
            // Stored zones are read before the transaction begins, so the removal set is computed
            // from this snapshot.
            val existingZones = ArrayList(dao.getVpnZones().map { it.entity })
            val removedZones = ArrayList<ZoneEntity>()
            provide(databaseProvider).withTransaction {
                // stored zones that are missing from the new list get removed
                existingZones.filterTo(removedZones) { existing ->
                    entities.none { it.entity.zoneId == existing.zoneId }
                }
                // Example: stored [A, B, C] and new [B, D] delete A and C, then pass B and D to
                // insertZones. Deletion comes first, in the same transaction as the insert.
                dao.deleteZones(removedZones)
                dao.insertZones(entities)
            }

            val totalServers = serverEntities.sumOf { it.servers.size }
            logger.logInfo(tag, "updateVpnZones: saved zones=${serverEntities.size}, servers=$totalServers")
            Success(Unit)
        } catch (e: ZoneTransactionException) {
            Failure(e.error)
        } catch (e: SQLiteException) {
            Failure(VpnZoneException())
        }
    }
    /**
     * Same decision path as getSelectedVpnZone, but it reports only success or failure. It too can
     * pick and save a new default when the stored zone is gone.
     */
    suspend fun verifySelectedVpnZone(): Result<Unit> {
        logger.logDebug(tag, "verifySelectedVpnZone")

        val selectedZoneId = withContext(Dispatchers.IO) {
            preferencesProvider.get().selectedZoneId
        }
        // The personal zone counts as valid only while torreRiaSource still returns it. Otherwise
        // the id is checked against the database list, where it is normally absent.
        if (selectedZoneId == "personal_server" && getTorreRiaZone() != null) {
            return Success(Unit)
        }

        return try {
            val vpnZones = provide(vpnZoneDaoProvider).getVpnZones()
            resolveSelectedZone(vpnZones, selectedZoneId).mapToUnit()
        } catch (e: SQLiteException) {
            Failure(VpnZoneException())
        }
    }
}
