package app.vpn.connection

import com.valtavo.data.models.Timestamp

/** The app a zone is tuned for; a Roblox zone gets its TCP and UDP routed through the proxy. */
data class Game(val name: String)

/** One server's connection settings: its share links for the Velvet (VLESS) and Wiski (WS) protocols. */
data class ConnectionConfig(
    val server: Timestamp,
    val label: String,
    val isVless: Boolean,
    val velvetUrl: String?,
    val wiskiUrl: String?,
    val game: Game,
)

/** The server to connect to: its zone, its settings, the zone's app and how it was chosen. */
typealias ServerInfo = zone.ServerInfo
