package app.core

/** Identifies a VPN zone (a server location) by its zone id, e.g. "personal_server". */
data class ConnectionId(val value: String)
