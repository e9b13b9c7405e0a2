package com.valtavo.data.models

/** One VPN connection: the zone and server used, whether it succeeded and how it was chosen. */
data class ServerSelection(
    val connectionId: ConnectionId,
    val timestamp: Timestamp,
    val successful: Boolean,
    val source: ConnectionSource,
)
