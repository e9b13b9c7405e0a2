package com.valtavo.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import dao.VpnServerDao
import app.vpn.VpnZoneDao
import app.vpn.db.VpnMigration

/**
 * Room database holding the zone and server tables; the generated subclass supplies DAOs and
 * migrations.
 */
abstract class OneSRoomDatabase : RoomDatabase() {

    abstract fun serverDao(): VpnServerDao

    abstract fun zoneDao(): VpnZoneDao

    /** Deletes every row of both tables. */
    /** Sets up the change log of the invalidation tracker on an opened connection (Room keeps it protected). */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() {
        performClear(false, "vpnZoneEntities", "vpnServerEntities")
    }

    companion object {
        @JvmField
        val MIGRATION_3_4 = VpnMigration(3, 4, 0)
    }
}
