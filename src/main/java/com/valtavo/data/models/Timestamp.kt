/*
 * Wraps a Long; serverId, id and toString all expose the same raw value.
 */
package com.valtavo.data.models

/** Id of a VPN server row in vpnServerEntities, or the time of a saved connection. */
data class Timestamp(val value: Long) {
    val serverId: Long get() = value
    val id: Long get() = value

    override fun toString(): String = value.toString()
}
