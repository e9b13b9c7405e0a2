package app.server

import com.valtavo.data.models.ConnectionId

/**
 * UI state of a single server list item.
 */
data class ServerItemState(
    val id: ConnectionId,
    val country: String,
    val flagEmoji: String,
    val selected: Boolean,
    val enabled: Boolean,
)
