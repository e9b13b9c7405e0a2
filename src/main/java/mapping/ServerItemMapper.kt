/*
 * Builds server-list rows from zones, taking the id and zone name from zone.load and turning the
 * zone code into a flag text.
 */
package mapping

import app.server.ServerItemState
import zone.ServerEntry

/** Turns a zone into the row the server list shows. */
object ServerItemMapper {
    fun toItem(zone: ServerEntry, selected: Boolean, enabled: Boolean): ServerItemState =
        ServerItemState(zone.id, zone.load.zone, flagEmoji(zone.load.zoneCode), selected, enabled)

    /**
     * A two-letter country code ("de") becomes its flag, made of the two regional-indicator
     * letters; any other code (the personal server's lock) is shown as it is.
     */
    fun flagEmoji(zoneCode: String): String {
        val code = zoneCode.trim().uppercase()
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return zoneCode
        // Each letter maps to U+1F1E6 plus its offset from A, as a surrogate pair: "de" gives D+3
        // and E+4, four UTF-16 chars in all.
        return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
