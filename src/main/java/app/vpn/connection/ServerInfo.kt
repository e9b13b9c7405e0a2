package app.vpn.connection

/** Id of a VPN zone (a location with its servers); "personal_server" is the user's own one. */
data class ConnectionId(val zoneId: String)

/** Id of one server inside a zone. */
data class ServerKey(val serverId: String)

/** The app a zone is tuned for; a Roblox zone gets its TCP and UDP routed through the proxy. */
data class Game(val name: String)

/** Where a selection came from: picked through the API/user, or chosen at random in the zone. */
enum class ConnectionSource { API, RANDOM }

/** One server's connection settings: its share links for the Velvet (VLESS) and Wiski (WS) protocols. */
data class ConnectionConfig(
    val server: ServerKey,
    val label: String,
    val isVless: Boolean,
    val velvetUrl: String?,
    val wiskiUrl: String?,
    val game: Game,
)

/** The server to connect to: its zone, its settings, the zone's app and how it was chosen. */
data class ServerInfo(
    val connectionId: ConnectionId,
    val config: ConnectionConfig,
    val game: Game,
    val source: ConnectionSource,
)
