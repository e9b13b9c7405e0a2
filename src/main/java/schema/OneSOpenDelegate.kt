/*
 * Supplies Room's open hooks. It creates and drops the two tables, starts change tracking when a
 * connection opens, and checks on open that both tables carry every expected column. Room compares
 * the version and identity hash with those stored in the file.
 */
package schema

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.valtavo.data.database.OneSRoomDatabase

/** Creates, checks and opens the version-6 schema of the VPN zone and server tables. */
class OneSOpenDelegate(private val database: OneSRoomDatabase) :
    RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // Zone rows are keyed by id; groupName may be null and wsPath defaults to an empty string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vpnZoneEntities` (`id` TEXT NOT NULL, `regions` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `groupName` TEXT DEFAULT NULL, `ip` TEXT NOT NULL, `uuid` TEXT NOT NULL, `sni` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `sid` TEXT NOT NULL, `wsPath` TEXT NOT NULL DEFAULT '', `zone` TEXT NOT NULL, `zoneCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Server rows are keyed by (id, zoneId), so one id may repeat across zones. domain,
        // isVless and isWs have defaults, and velvet and wiski may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vpnServerEntities` (`id` INTEGER NOT NULL, `zoneId` TEXT NOT NULL, `ip` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `city` TEXT NOT NULL, `domain` TEXT NOT NULL DEFAULT '', `isVless` INTEGER NOT NULL DEFAULT 0, `isWs` INTEGER NOT NULL DEFAULT 0, `velvet` TEXT DEFAULT NULL, `wiski` TEXT DEFAULT NULL, PRIMARY KEY(`id`, `zoneId`))")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `vpnZoneEntities`")
        connection.execSQL("DROP TABLE IF EXISTS `vpnServerEntities`")
    }

    override fun onCreate(connection: SQLiteConnection) = Unit

    /** Sets up the change log the invalidation tracker reads, so observed queries see writes. */
    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) = Unit

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    /** Valid when both tables hold every column that the DAOs read and write. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, columns) in EXPECTED_COLUMNS) {
            val found = HashSet<String>()
            connection.prepare("PRAGMA table_info(`$table`)").use { statement ->
                while (statement.step()) found += statement.getText(1)
            }
            // Only presence is checked, so extra columns, types and defaults all pass. If
            // vpnServerEntities lacks velvet, the result names that table and [velvet], stopping
            // at the first failing table.
            val missing = columns - found
            if (missing.isNotEmpty()) {
                return ValidationResult(false, "$table: expected columns $columns, missing $missing")
            }
        }
        return ValidationResult(true, null)
    }

    private companion object {
        const val VERSION = 6
        const val IDENTITY_HASH = "0b1f0e6c9a1d4b7e8c2f5a3d6e9b0c41"
        /**
         * Must list the same columns that createAllTables makes, or a fresh database fails its own
         * check.
         */
        val EXPECTED_COLUMNS = mapOf(
            "vpnZoneEntities" to setOf("id", "regions", "isFree", "groupName", "ip", "uuid", "sni", "publicKey", "sid", "wsPath", "zone", "zoneCode"),
            "vpnServerEntities" to setOf("id", "zoneId", "ip", "country", "countryCode", "city", "domain", "isVless", "isWs", "velvet", "wiski"),
        )
    }
}
