/*
 * Holds one zone row as plain data: the network settings its servers share, the regions it serves,
 * the free flag, an optional group and the location. zoneId and category are read-only aliases of
 * id and groupName.
 */
package vpnzone

/** One row of vpnZoneEntities: a zone's network settings, regions and location. */
data class VpnZone(
    val id: String,
    val network: ZoneNetwork,
    val regions: List<Region>,
    val isFree: Boolean,
    val groupName: String?,
    val location: ZoneLocation,
) {
    val zoneId: String get() = id

    /** The group the zone is listed under, e.g. "other_recommend". */
    val category: String? get() = groupName
}

/** The connection settings a zone shares with all its servers. */
data class ZoneNetwork(
    val ip: String,
    val uuid: String,
    val sni: String,
    val publicKey: String,
    val sid: String,
    val wsPath: String,
)

/** Display name and code of a zone's location. */
data class ZoneLocation(val zone: String, val zoneCode: String)
