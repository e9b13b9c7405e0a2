/*
 * Supplies Room with a delete statement chosen by kind. Kind 0 removes a server row by id and
 * zoneId, and any other value removes a zone row by id.
 */
package app.vpn

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.vpn2.VpnServerEntity
import vpnzone.VpnZone

public class DeleteEntityAdapter(
    val kind: Int
) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when (this.kind){
        0x00 -> "DELETE FROM `vpnServerEntities` WHERE `id` = ? AND `zoneId` = ?"
        else -> "DELETE FROM `vpnZoneEntities` WHERE `id` = ?"
    }
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (this.kind) {
            0x00 -> {
                // The casts throw ClassCastException if the entity's type does not match kind.
                entity as VpnServerEntity
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.zoneId)
            }
            else -> {
                entity as VpnZone
                statement.bindText(1, entity.id)
            }
        }
    }
}
