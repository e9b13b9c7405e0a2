package dao

import app.vpn2.VpnServerEntity

/** Server rows of vpnServerEntities, per zone. */
abstract class VpnServerDao {

    /** Inserts the servers, replacing rows with the same id and zone. */
    abstract suspend fun regions(servers: List<VpnServerEntity>)

    /** The server rows stored under the zone. */
    abstract suspend fun withZoneId(zoneId: String): List<VpnServerEntity>

    /** Deletes the given server rows. */
    abstract suspend fun removeList(servers: List<VpnServerEntity>)
}
