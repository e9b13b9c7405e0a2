package com.valtavo.data.models

/** One VPN connection: the zone and server used, whether it succeeded and how it was chosen. */
data class ServerSelection(
    val connectionId: ConnectionId,
    val serverId: Timestamp,
    val successful: Boolean,
    val source: ConnectionSource,
)
