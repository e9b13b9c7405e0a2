/*
 * Maps stored comma-joined ids back to enum constants by their numeric id.
 */
package vpnzone

/** A region a zone serves; stored in vpnZoneEntities.regions as ids joined by commas. */
enum class Region(val id: Int) {
    GLOBAL(0),
    RU(1);

    /**
     * An id that is not a number, or that matches no entry, throws.
     */
    companion object {
        /** Reads the stored ids back; a blank text gives no regions, "0,,1" gives GLOBAL and RU. */
        fun fromIds(ids: String): List<Region> =
            ids.split(',').filter { it.isNotBlank() }.map { id -> entries.first { it.id == id.toInt() } }
    }
}
