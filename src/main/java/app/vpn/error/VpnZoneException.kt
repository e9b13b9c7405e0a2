/*
 * Reports failures when looking up VPN zones and their servers, mapping each case onto a
 * CodedError constructor.
 */
package app.vpn.error

import com.valtavo.data.models.Timestamp
import com.valtavo.data.models.ConnectionId

class VpnZoneException : CodedError {
    constructor() : super(0, 0, "Failed to query DB")
    /**
     * The not-found cases pass the message first, followed by 2. The other constructors pass two
     * zeros before a fixed or given message.
     */
    constructor(id: ConnectionId) : super(
        "No VPN zone found with id - $id",
        2
    )

    constructor(zoneId: ConnectionId, serverId: Timestamp) : super(
        "No VPN zone server found with zoneId - $zoneId, serverId - $serverId",
        2
    )

    constructor(e: Exception) : super(
        0,
        0,
        "Firestore failure"
    )

    constructor(errorMessage: String) : super(
        0,
        0,
        errorMessage
    )

    constructor(type: Byte, errorCode: Int, message: String) : super(type, errorCode, message)
}
