/*
 * Provides a one-step Room migration that discards both cached tables and recreates them from the
 * fixed statements below, whatever startVersion is.
 */
package schema

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Step from [startVersion] to the next version for schemas that no column migration covers: the
 * two tables only cache the VPN config, so they are created anew in the next version's shape and
 * filled again by the next config sync.
 */
class SchemaMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {

    override fun migrate(connection: SQLiteConnection) {
        // IF EXISTS keeps the step from failing when a table is absent; all rows are lost.
        connection.execSQL("DROP TABLE IF EXISTS `vpnServerEntities`")
        connection.execSQL("DROP TABLE IF EXISTS `vpnZoneEntities`")
        // Both creates use IF NOT EXISTS, which has no effect here because the drops ran first.
        connection.execSQL(CREATE_ZONES_V3)
        connection.execSQL(CREATE_SERVERS_V3)
    }

    private companion object {
        const val CREATE_ZONES_V3 = "CREATE TABLE IF NOT EXISTS `vpnZoneEntities` (`id` TEXT NOT NULL, `regions` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `ip` TEXT NOT NULL, `uuid` TEXT NOT NULL, `sni` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `sid` TEXT NOT NULL, `zone` TEXT NOT NULL, `zoneCode` TEXT NOT NULL, PRIMARY KEY(`id`))"
        /**
         * Servers are keyed by (id, zoneId), as in the current schema.
         */
        const val CREATE_SERVERS_V3 = "CREATE TABLE IF NOT EXISTS `vpnServerEntities` (`id` INTEGER NOT NULL, `zoneId` TEXT NOT NULL, `ip` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`id`, `zoneId`))"
    }
}
