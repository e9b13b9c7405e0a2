/*
 * Pairs a zone with its server rows, and entity is a read-only alias of zone.
 */
package vpnzone

import app.vpn2.VpnServerEntity

/** A zone with its server rows (the Room relation on vpnServerEntities.zoneId). */
data class VpnZoneEntity(val zone: VpnZone, val servers: List<VpnServerEntity>) {
    val entity: VpnZone get() = zone
}
