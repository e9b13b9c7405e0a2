/*
 * Concrete Room database that hands out the two DAOs, builds the invalidation tracker over the
 * zone and server tables, and lists the migrations Room may run. Each DAO is created once, on its
 * first request, through a lazy holder, so repeated zoneDao() or serverDao() calls share one
 * instance bound to this database.
 */
package com.valtavo.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.VpnServerDao
import dao.VpnServerDao_Impl
import app.vpn.VpnZoneDao
import dao.VpnZoneDao_Impl
import app.vpn.db.VpnMigration
import schema.OneSOpenDelegate
import schema.SchemaMigration
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class OneSRoomDatabase_Impl : OneSRoomDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one DAO.
     */
    private val _zoneDao: Lazy<VpnZoneDao> = lazy {
        VpnZoneDao_Impl(this)
    }

    private val _serverDao: Lazy<VpnServerDao> = lazy {
        VpnServerDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        return OneSOpenDelegate(this)
    }

    /**
     * The table names match those cleared by clearAllTables; with no shadow tables or views, both
     * maps stay empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "vpnZoneEntities", "vpnServerEntities")
    }

    /**
     * Neither DAO needs a type converter, so each maps to an empty list.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
                List<KClass<*>>>()
        _typeConvertersMap[VpnZoneDao::class] = emptyList()
        _typeConvertersMap[VpnServerDao::class] = emptyList()
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
                mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * The spec map is not read because no auto-migration spec classes are declared; the
     * VpnMigration entries chain versions 3 to 4, 4 to 5 and 5 to 6.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        _autoMigrations.add(SchemaMigration(2))
        _autoMigrations.add(VpnMigration(3, 4, 1))
        _autoMigrations.add(VpnMigration(4, 5, 2))
        _autoMigrations.add(VpnMigration(5, 6, 3))
        return _autoMigrations
    }

    override fun zoneDao(): VpnZoneDao = _zoneDao.value

    override fun serverDao(): VpnServerDao = _serverDao.value
}
