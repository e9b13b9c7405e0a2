/*
 * Holds zones and servers as immutable data and turns a chosen server into a connection config.
 * ServerEntry groups a zone's servers. ServerInfo pairs one ServerNode with its zone's fields and
 * the ConnectionSource it was chosen by.
 */
package zone

import app.location.ServerTag
import app.vpn2.VpnServerLocationEntity
import app.vpn.connection.ConnectionConfig
import app.vpn.connection.Game
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.Timestamp
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork

/**
 * A VPN zone as the app works with it: its id, the network settings its servers share, the
 * regions it serves, whether it is free, its display name and code, its group and its servers.
 */
data class ServerEntry(
    val connectionId: ConnectionId,
    val location: ZoneNetwork,
    val tags: Set<ServerTag>,
    val isFree: Boolean,
    val load: ZoneLocation,
    val groupName: String?,
    val servers: List<ServerNode>,
) {
    /**
     * These getters are read-only aliases that return connectionId, tags and location unchanged.
     */
    val id: ConnectionId get() = connectionId
    val protocols: Set<ServerTag> get() = tags
    val connection: ZoneNetwork get() = location
}

/** One server of a zone: its address, location, transports and the share links per protocol. */
data class ServerNode(
    val id: Timestamp,
    val ip: String,
    val location: VpnServerLocationEntity,
    val domain: String,
    val isVless: Boolean,
    val isWs: Boolean,
    val velvet: String?,
    val wiski: String?,
) {
    /**
     * These are aliases of id, location, velvet and wiski, so a null link stays null.
     */
    val key: Timestamp get() = id
    val geo: VpnServerLocationEntity get() = location
    val velvetUrl: String? get() = velvet
    val wiskiUrl: String? get() = wiski
}

/** The server to connect to, with the zone it belongs to and how it was chosen. */
data class ServerInfo(
    val id: ConnectionId,
    val zone: ZoneNetwork,
    val protocols: Set<ServerTag>,
    val isFree: Boolean,
    val load: ZoneLocation,
    val serverCandidateInfo: ServerNode,
    val source: ConnectionSource,
) {
    /**
     * connectionId aliases id. The game and config getters below build new objects on every read
     * and store nothing, so config always reflects the current serverCandidateInfo and load.
     */
    val connectionId: ConnectionId get() = id

    /** The zone's display name: a Roblox zone is tuned for that game. */
    val game: Game get() = Game(load.zone)

    /** The chosen server's settings as the Xray config reads them. */
    val config: ConnectionConfig
        get() = with(serverCandidateInfo) { ConnectionConfig(id, load.zone, isVless, velvet, wiski, game) }
}
