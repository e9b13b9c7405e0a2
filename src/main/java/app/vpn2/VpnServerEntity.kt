/*
 * Server record holding the id, zone, IP, domain, location, isVless and isWs flags, and nullable
 * velvet and wiski.
 */
package app.vpn2

import app.vpn2.VpnServerLocationEntity

data class VpnServerEntity(
    val id: Long,
    val zoneId: String,
    val ip: String,
    val location: VpnServerLocationEntity,
    val domain: String,
    val isVless: Boolean,
    val isWs: Boolean,
    val velvet: String?,
    val wiski: String?,
)
