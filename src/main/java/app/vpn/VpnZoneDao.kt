/*
 * Reads and writes VPN zones together with their server rows through Room, running every public
 * operation inside a transaction via performSuspending or createFlow. Reads go through
 * ZoneQueryFunction, which lists zone rows and then calls back into loadServers to fill each
 * zone's server list with batched queries. Writes upsert or delete zone rows through the two
 * adapter fields, and handle server rows with raw statements or the server insert adapter in the
 * same transaction as their zones.
 */
package app.vpn

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import app.vpn2.VpnServerEntity
import app.vpn2.VpnServerLocationEntity
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import vpnzone.VpnZone
import vpnzone.VpnZoneEntity

/**
 * Holds the Room database that every query and transaction here runs against; the adapters below
 * are built once per DAO and reused for each call.
 */
public class VpnZoneDao(

    public val database: RoomDatabase
) {


    /**
     * Upserts zone rows; ZoneWriteFunction kind 0 reaches it through this field.
     */
    val insertAdapter : ZoneInsertAdapter = ZoneInsertAdapter(this)
    /**
     * Kind 1 makes the adapter delete from vpnZoneEntities by zone id only; ZoneWriteFunction with
     * any kind other than 0 uses it.
     */
    val deleteAdapter = DeleteEntityAdapter(1)

    /**
     * Appends to each list in map the server rows whose zoneId equals that list's key. The lists
     * are the caller's own objects, so results arrive by mutation and nothing is returned. An
     * empty map returns at once without touching the database.
     */
    fun loadServers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<VpnServerEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            // Load the relation in chunks of at most 999 keys
            val ref = ArrayMap<String, ArrayList<VpnServerEntity>>(999)
            // The 999 cap keeps each IN list within SQLite's long-standing default limit of bound
            // parameters. Chunks share the caller's list objects, so the recursive calls fill the
            // same lists. With 2100 keys, the loop sends batches of 999 and 999, and the tail call
            // sends the remaining 102.
            val itemCount = map.size
            var index = 0
            for (i in 0 until itemCount) {
                ref.put(map.keyAt(i), map.valueAt(i))
                ++index
                if (index == 999) {
                    loadServers(connection, ref)
                    // ref is reused, so clearing it after each batch keeps keys from being queried
                    // twice and their rows from being appended twice.
                    ref.clear()
                    index = 0
                }
            }
            // Sends the partial last batch; it is skipped when the key count is an exact multiple
            // of 999.
            if (index > 0) {
                loadServers(connection, ref)
            }
            return
        }
        // Builds one placeholder per key, so three keys give IN (?,?,?) and values are bound
        // rather than spliced into the SQL.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`zoneId`,`ip`,`domain`,`isVless`,`isWs`,`velvet`,`wiski`,`country`,`countryCode`,`city` FROM `vpnServerEntities` WHERE `zoneId` IN (")
        val _inputSize: Int = keySet.size
        for (i in 0 until _inputSize) {
            _stringBuilder.append("?")
            if (i < _inputSize - 1) {
                _stringBuilder.append(",")
            }
        }
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val
                _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds keys in the keySet's iteration order, starting at index 1, one per placeholder.
        for (_item: String in keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int =
                getColumnIndex(_stmt, "zoneId")
            // Without a zoneId column no row can be matched to a list, so the lists stay as they
            // are; the finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the column order in the SELECT above, so changing that
            // list means renumbering them.
            val _columnIndexOfId: Int =
                0
            val _columnIndexOfZoneId: Int =
                1
            val _columnIndexOfIp: Int =
                2
            val _columnIndexOfDomain: Int =
                3
            val _columnIndexOfIsVless: Int =
                4
            val _columnIndexOfIsWs: Int =
                5
            val _columnIndexOfVelvet: Int =
                6
            val _columnIndexOfWiski: Int =
                7
            val _columnIndexOfCountry: Int =
                8
            val _columnIndexOfCountryCode: Int =
                9
            val _columnIndexOfCity: Int =
                10
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row is only added where its zoneId has a list in map; other rows are skipped.
                val _values: ArrayList<VpnServerEntity>? = map[_tmpKey]
                if (_values != null) {
                    val _item_1: VpnServerEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpZoneId: String
                    _tmpZoneId = _stmt.getText(_columnIndexOfZoneId)
                    val _tmpIp: String
                    _tmpIp = _stmt.getText(_columnIndexOfIp)
                    val _tmpDomain: String
                    _tmpDomain = _stmt.getText(_columnIndexOfDomain)
                    val _tmpIsVless: Boolean
                    val _tmp: Int
                    // The flags are stored as integers, and any nonzero value reads as true.
                    _tmp = _stmt.getLong(_columnIndexOfIsVless).toInt()
                    _tmpIsVless = _tmp != 0
                    val _tmpIsWs: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsWs).toInt()
                    _tmpIsWs = _tmp_1 != 0
                    // velvet and wiski may be NULL, so a NULL is kept as null instead of being
                    // read as text.
                    val _tmpVelvet: String?
                    if (_stmt.isNull(_columnIndexOfVelvet)) {
                        _tmpVelvet = null
                    } else {
                        _tmpVelvet = _stmt.getText(_columnIndexOfVelvet)
                    }
                    val _tmpWiski: String?
                    if (_stmt.isNull(_columnIndexOfWiski)) {
                        _tmpWiski = null
                    } else {
                        _tmpWiski = _stmt.getText(_columnIndexOfWiski)
                    }
                    val _tmpCountry: String
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    val _tmpCountryCode: String
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpCity: String
                    _tmpCity = _stmt.getText(_columnIndexOfCity)
                    // country, countryCode and city are folded into one location object rather
                    // than kept as separate fields on the server.
                    val _tmpLocation: VpnServerLocationEntity =
                        VpnServerLocationEntity(_tmpCountry, _tmpCountryCode, _tmpCity)
                    _item_1 = VpnServerEntity(
                        id = _tmpId,
                        zoneId = _tmpZoneId,
                        ip = _tmpIp,
                        location = _tmpLocation,
                        domain = _tmpDomain,
                        isVless = _tmpIsVless,
                        isWs = _tmpIsWs,
                        velvet = _tmpVelvet,
                        wiski = _tmpWiski
                    )
                    _values += _item_1
                }
            }
        } finally {
            // Closing in finally releases the prepared statement even when reading a row throws.
            _stmt.close()
        }
    }




    /**
     * Runs ZoneQueryFunction kind 0 in a read-only transaction and returns its result, a list of
     * VpnZoneEntity, typed as Any?.
     */
    public suspend  fun withTransaction(): Any? {
        val _function: Function1<SQLiteConnection, Any?> =
            ZoneQueryFunction(this , 0x00)
        return performSuspending(this.database, true, true, _function)
    }

    /** Every zone with its servers. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getVpnZones(): List<VpnZoneEntity> = withTransaction() as List<VpnZoneEntity>

    /** The zones with their servers, sent again whenever either table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeVpnZones(): Flow<List<VpnZoneEntity>> =
        createFlow(database, true, arrayOf("vpnServerEntities", "vpnZoneEntities")) { connection ->
            ZoneQueryFunction(this, 1).invoke(connection) as List<VpnZoneEntity>
        }

    /**
     * Loads every zone with its servers and keeps the first whose id matches, returning null when
     * none does; the cost grows with the whole table.
     */
    suspend fun getVpnZoneById(id: String): VpnZoneEntity? = getVpnZones().firstOrNull { it.zone.id == id }

    /** Upserts the zones; each zone's server rows are replaced by the given ones. */
    suspend fun insertZones(entities: List<VpnZoneEntity>) {
        // This is a write transaction, so the zone upsert and all server rewrites commit or roll
        // back together.
        performSuspending(database, false, true) { connection -> writeZones(connection, entities) }
    }

    /** Deletes the zones and their server rows. */
    suspend fun deleteZones(zones: List<VpnZone>) {
        // Server rows go first, zone by zone, and then the zone rows are deleted by id through
        // deleteAdapter, all in one write transaction.
        performSuspending(database, false, true) { connection ->
            zones.forEach { deleteServersOf(connection, it.id) }
            ZoneWriteFunction(this, zones, 1).invoke(connection)
        }
    }

    /** Empties both tables, then stores the given zones with their servers. */
    suspend fun replaceZones(entities: List<VpnZoneEntity>) {
        performSuspending(database, false, true) { connection ->
            connection.execSQL("DELETE FROM `vpnServerEntities`")
            // Zone rows are cleared after server rows; once both tables are empty they hold only
            // what writeZones adds.
            connection.execSQL("DELETE FROM `vpnZoneEntities`")
            writeZones(connection, entities)
        }
    }

    private fun writeZones(connection: SQLiteConnection, entities: List<VpnZoneEntity>) {
        // Upserts all zone rows first. Then, for each zone, it deletes the old server rows before
        // inserting the given ones, so servers missing from the new list no longer remain.
        ZoneWriteFunction(this, entities.map { it.zone }, 0).invoke(connection)
        entities.forEach { entity ->
            deleteServersOf(connection, entity.zone.id)
            serverInsertAdapter.insert(connection, entity.servers)
        }
    }

    private fun deleteServersOf(connection: SQLiteConnection, zoneId: String) {
        // use closes the statement after its single step, even if binding or stepping throws.
        connection.prepare("DELETE FROM `vpnServerEntities` WHERE `zoneId` = ?").use { statement ->
            statement.bindText(1, zoneId)
            statement.step()
        }
    }

    /**
     * This server insert adapter is taken from another DAO; writeZones inserts each zone's server
     * list through it.
     */
    private val serverInsertAdapter = dao.VpnServerDao_Impl.insertAdapter
}
