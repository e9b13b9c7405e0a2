/*
 * Binds one VpnZone into a twelve-column INSERT OR REPLACE row for vpnZoneEntities, flattening its
 * regions, network and location into plain columns. ZoneQueryFunction rebuilds the same objects
 * from these columns.
 */
package app.vpn

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import vpnzone.VpnZone

public class ZoneInsertAdapter(

    val dao: VpnZoneDao
) : EntityInsertAdapter<VpnZone>()
{


    /**
     * OR REPLACE turns a clash on a unique key into an overwrite, which is what lets insertZones
     * act as an upsert.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `vpnZoneEntities` (`id`,`regions`,`isFree`,`groupName`,`ip`,`uuid`,`sni`,`publicKey`,`sid`,`wsPath`,`zone`,`zoneCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: VpnZone) {
        statement.bindText(1, entity.id)
        // Regions are stored as a comma-separated list of their ids
        statement.bindText(2,
            entity.regions.map { it.id }.joinToString(",")
        )
        val isFree = entity.isFree
        // Stored as 1 or 0; ZoneQueryFunction reads any nonzero value as true.
        statement.bindLong(3, if (isFree) 1L.toLong() else 0L.toLong())
        val groupName = entity.groupName
        // groupName is the only column here that can be bound as NULL.
        if (groupName == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, groupName)
        }
        val network = entity.network
        statement.bindText(5, network.ip)
        statement.bindText(6, network.uuid)
        statement.bindText(7, network.sni)
        statement.bindText(8, network.publicKey)
        statement.bindText(9, network.sid)
        statement.bindText(10, network.wsPath)
        val location = entity.location
        statement.bindText(11, location.zone)
        statement.bindText(12, location.zoneCode)
    }
}
