/*
 * Applies one write to a list of zones on a connection: kind 0 upserts them, and any other kind
 * deletes them by id.
 */
package app.vpn

import androidx.sqlite.SQLiteConnection
import vpnzone.VpnZone

public class ZoneWriteFunction(
    val dao: VpnZoneDao,
    val items: List<VpnZone>,
    val kind: Int
) : (SQLiteConnection) -> Unit {

    override fun invoke(_connection: SQLiteConnection) {
        if (kind == 0x00) dao.insertAdapter.insert(_connection, items)
        else dao.deleteAdapter.handleMultiple(_connection, items)
    }
}
