/*
 * Converts zones between stored entities, the domain ServerEntry and the backend's API model.
 * Stored and domain forms map both ways, with tags moving between ServerTag and Region by exact
 * name. The API form maps one way into ParsedVpnConfig, matching region names case-insensitively.
 * There, a modified string that does not fit the pattern throws DateTimeParseException.
 * toServerInfo rebuilds the domain entry to pick out one server.
 */
package mapper

import app.location.ServerTag
import app.vpn2.VpnServerEntity
import app.vpn2.VpnServerLocationEntity
import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel
import com.valtavo.data.api.models.vpn.configuration.VpnZoneApiModel
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.Timestamp
import com.valtavo.data.storage.models.VpnConfigurationUrlData
import config.ParsedVpnConfig
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import vpnzone.Region
import vpnzone.VpnZone
import vpnzone.VpnZoneEntity
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork
import zone.ServerEntry
import zone.ServerInfo
import zone.ServerNode

/** A stored zone with its server rows, as the app works with it. */
fun VpnZoneEntity.toDomain(): ServerEntry = ServerEntry(
    connectionId = ConnectionId(zone.id),
    location = zone.network,
    tags = zone.regions.map { ServerTag.valueOf(it.name) }.toSet(),
    isFree = zone.isFree,
    load = zone.location,
    groupName = zone.groupName,
    servers = servers.map { ServerNode(Timestamp(it.id), it.ip, it.location, it.domain, it.isVless, it.isWs, it.velvet, it.wiski) },
)

/** The rows that store a zone: the zone itself and one server row each, keyed by the zone id. */
fun ServerEntry.toEntity(): VpnZoneEntity = VpnZoneEntity(
    zone = VpnZone(connectionId.value, location, tags.map { Region.valueOf(it.name) }, isFree, groupName, load),
    servers = servers.map {
        // The zone id is repeated on every server row; e.g. a zone with three servers yields three
        // rows sharing its id.
        VpnServerEntity(it.id.value, connectionId.value, it.ip, it.location, it.domain, it.isVless, it.isWs, it.velvet, it.wiski)
    },
)

/** The zone's server with this id; throws NoSuchElementException when the zone has none. */
fun VpnZoneEntity.toServerInfo(serverId: Timestamp): ServerInfo {
    // The whole zone is mapped first, so a Region with no ServerTag of the same name throws
    // IllegalArgumentException from valueOf before the server search.
    val entry = toDomain()
    val server = entry.servers.first { it.id == serverId }
    // The source is always API here, whatever produced the stored zone.
    return ServerInfo(entry.id, entry.location, entry.tags, entry.isFree, entry.load, server, ConnectionSource.API)
}

/** The config with its modified time parsed and its zones mapped; unknown region names are skipped. */
fun VpnConfigurationApiModel.toParsedVpnConfig(): ParsedVpnConfig = ParsedVpnConfig(
    modified = ZonedDateTime.parse(modified, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")),
    apiUrl = VpnConfigurationUrlData(apiUrl.baseUrl),
    zones = ArrayList(zones.map { it.toDomain() }),
)

/**
 * Unlike the entity mapping, a region name no tag matches is skipped rather than thrown on.
 * Matches collapse in the Set; e.g. "eu" and "EU" both match a tag named EU and yield one entry.
 */
private fun VpnZoneApiModel.toDomain(): ServerEntry = ServerEntry(
    connectionId = ConnectionId(id),
    location = ZoneNetwork(ip, uuid, sni, publicKey, sid, wsPath),
    tags = regions.mapNotNull { name -> ServerTag.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }.toSet(),
    isFree = isFree,
    load = ZoneLocation(zone, zoneCode),
    groupName = groupName,
    servers = servers.map {
        // Each server's country, countryCode and city are packed into one VpnServerLocationEntity.
        ServerNode(Timestamp(it.id), it.ip, VpnServerLocationEntity(it.country, it.countryCode, it.city), it.domain, it.isVless, it.isWs, it.velvet, it.wiski)
    },
)
