/*
 * Implements the server DAO on Room. Insert and delete run as writes inside a transaction. The
 * zone query runs read-only without a transaction and maps each row back into a VpnServerEntity
 * with its nested location.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.vpn.DeleteEntityAdapter
import app.vpn2.VpnServerEntity
import app.vpn2.VpnServerLocationEntity

class VpnServerDao_Impl(private val database: RoomDatabase) : VpnServerDao() {

    companion object {
        /** Also writes the server rows of a zone (app.vpn.VpnZoneDao). */
        internal val insertAdapter = object : EntityInsertAdapter<VpnServerEntity>() {
            // A row that clashes on a unique key is replaced as a whole, location columns
            // included, rather than merged.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `vpnServerEntities` (`id`,`zoneId`,`ip`,`domain`,`isVless`,`isWs`,`velvet`,`wiski`,`country`,`countryCode`,`city`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholders are 1-based and follow the column list above; booleans are stored as 1
            // or 0.
            override fun bind(statement: SQLiteStatement, entity: VpnServerEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.zoneId)
                statement.bindText(3, entity.ip)
                statement.bindText(4, entity.domain)
                statement.bindLong(5, if (entity.isVless) 1L else 0L)
                statement.bindLong(6, if (entity.isWs) 1L else 0L)
                // bindText returns Unit, never null, so the elvis runs bindNull only when the
                // field is null.
                entity.velvet?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                entity.wiski?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                // The location is flattened into three columns, which withZoneId reads back into a
                // VpnServerLocationEntity.
                statement.bindText(9, entity.location.country)
                statement.bindText(10, entity.location.countryCode)
                statement.bindText(11, entity.location.city)
            }
        }
    }

    /** Kind 0 deletes from vpnServerEntities by id and zoneId. */
    private val deleteAdapter = DeleteEntityAdapter(0)

    override suspend fun regions(servers: List<VpnServerEntity>) {
        // The call is not read-only and runs in a transaction, so the list is written all or
        // nothing, and an empty list writes nothing.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, servers) }
    }

    /**
     * The read is read-only and outside a transaction, and use closes the statement even when a
     * column lookup or step throws.
     */
    override suspend fun withZoneId(zoneId: String): List<VpnServerEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM `vpnServerEntities` WHERE `zoneId` = ?").use { statement ->
                statement.bindText(1, zoneId)
                // Indices are looked up by name once before stepping, so the table's column order
                // does not matter; a missing column throws IllegalArgumentException.
                val id = getColumnIndexOrThrow(statement, "id")
                val zone = getColumnIndexOrThrow(statement, "zoneId")
                val ip = getColumnIndexOrThrow(statement, "ip")
                val domain = getColumnIndexOrThrow(statement, "domain")
                val isVless = getColumnIndexOrThrow(statement, "isVless")
                val isWs = getColumnIndexOrThrow(statement, "isWs")
                val velvet = getColumnIndexOrThrow(statement, "velvet")
                val wiski = getColumnIndexOrThrow(statement, "wiski")
                val country = getColumnIndexOrThrow(statement, "country")
                val countryCode = getColumnIndexOrThrow(statement, "countryCode")
                val city = getColumnIndexOrThrow(statement, "city")
                val rows = ArrayList<VpnServerEntity>()
                // Each step moves to the next row, and a zone with no rows gives an empty list.
                while (statement.step()) {
                    rows += VpnServerEntity(
                        id = statement.getLong(id),
                        zoneId = statement.getText(zone),
                        ip = statement.getText(ip),
                        location = VpnServerLocationEntity(
                            statement.getText(country),
                            statement.getText(countryCode),
                            statement.getText(city)
                        ),
                        domain = statement.getText(domain),
                        isVless = statement.getLong(isVless) != 0L,
                        isWs = statement.getLong(isWs) != 0L,
                        velvet = if (statement.isNull(velvet)) null else statement.getText(velvet),
                        wiski = if (statement.isNull(wiski)) null else statement.getText(wiski),
                    )
                }
                rows
            }
        }

    /**
     * The delete is also a write transaction, and which columns match a row is up to the delete
     * adapter.
     */
    override suspend fun removeList(servers: List<VpnServerEntity>) {
        performSuspending(database, false, true) { connection -> deleteAdapter.handleMultiple(connection, servers) }
    }
}
