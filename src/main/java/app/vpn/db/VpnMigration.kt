/*
 * Adds columns to the `vpnZoneEntities` and `vpnServerEntities` tables, choosing the SQL by the
 * `version` field; the start and end versions go only to the `f4.b_2` base. The `SQLiteConnection`
 * path `a` handles versions 1 to 3, and the `SupportSQLiteDatabase` path `b` handles version 0.
 * Any other version falls through to the base method.
 */
package app.vpn.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.SQLiteConnection

class VpnMigration(
    startVersion: Int,
    endVersion: Int,
    val version: Int,
) : f4.b_2(
        startVersion,
        endVersion,
    ) {
    override fun a(connection: SQLiteConnection) {
        when (version) {
            1 -> {
                // SQLite rejects adding a NOT NULL column without a non-null default, so each NOT
                // NULL column here carries one. Running the same `ADD COLUMN` twice fails with a
                // duplicate-column error.
                M1.b_2.r(connection, "ALTER TABLE `vpnZoneEntities` ADD COLUMN `wsPath` TEXT NOT NULL DEFAULT ''")
                M1.b_2.r(connection, "ALTER TABLE `vpnServerEntities` ADD COLUMN `domain` TEXT NOT NULL DEFAULT ''")
                // Boolean columns are stored as INTEGER; DEFAULT 0 = false.
                M1.b_2.r(connection, "ALTER TABLE `vpnServerEntities` ADD COLUMN `isVless` INTEGER NOT NULL DEFAULT 0")
                M1.b_2.r(connection, "ALTER TABLE `vpnServerEntities` ADD COLUMN `isWs` INTEGER NOT NULL DEFAULT 0")
            }
            2 -> {
                // These columns are nullable, so existing rows simply receive NULL.
                M1.b_2.r(connection, "ALTER TABLE `vpnServerEntities` ADD COLUMN `velvet` TEXT DEFAULT NULL")
                M1.b_2.r(connection, "ALTER TABLE `vpnServerEntities` ADD COLUMN `wiski` TEXT DEFAULT NULL")
            }
            3 -> {
                M1.b_2.r(connection, "ALTER TABLE `vpnZoneEntities` ADD COLUMN `groupName` TEXT DEFAULT NULL")
            }
            else -> super.a(connection)
        }
    }

    override fun b(database: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                // Version 0 on this path adds the same four columns that version 1 adds on the
                // connection path.
                database.execSQL("ALTER TABLE vpnZoneEntities ADD COLUMN wsPath TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE vpnServerEntities ADD COLUMN domain TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE vpnServerEntities ADD COLUMN isVless INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE vpnServerEntities ADD COLUMN isWs INTEGER NOT NULL DEFAULT 0")
            }
            else -> super.b(database)
        }
    }
}
