/*
 * Wraps a zone id string; zoneId and toString both return the raw value.
 */
package com.valtavo.data.models

/** Id of a VPN zone, as stored in vpnZoneEntities.id ("personal_server" for the personal one). */
data class ConnectionId(val value: String) {
    val zoneId: String get() = value

    override fun toString(): String = value
}
