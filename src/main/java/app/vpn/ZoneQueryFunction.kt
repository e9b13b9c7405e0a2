/*
 * Reads every zone row and pairs each zone with its server rows, acting as a function over a
 * connection that Room calls inside a transaction. It makes two passes over one prepared
 * statement. The first pass collects zone ids as keys of a map of empty lists, and
 * VpnZoneDao.loadServers fills those lists. The second pass rebuilds each VpnZone from its columns
 * and attaches its list. Kind 0 serves getVpnZones, any other kind serves observeVpnZones, and
 * both branches run the same code.
 */
package app.vpn

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.vpn2.VpnServerEntity
import vpnzone.Region
import vpnzone.VpnZone
import vpnzone.VpnZoneEntity
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork

/**
 * Holds the DAO so the query can call back into its loadServers; kind only picks the branch.
 */
public class ZoneQueryFunction(
    val dao: VpnZoneDao,
    val kind: Int
) : (SQLiteConnection) -> Any? {

    /**
     * Returns a MutableList of VpnZoneEntity typed as Any?, with one entry per zone row, in the
     * order the rows come back.
     */
    override fun invoke(_connection: SQLiteConnection): Any?  = when (this.kind) {
        0x00 -> {
            // SELECT * is resolved by column name below, not by position, so the table's column
            // order does not matter here.
            val _stmt = _connection.prepare("SELECT * FROM vpnZoneEntities")
            try {
                // getColumnIndexOrThrow throws if a column is missing, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRegions: Int = getColumnIndexOrThrow(_stmt, "regions")
                val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "isFree")
                val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
                val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfSni: Int = getColumnIndexOrThrow(_stmt, "sni")
                val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
                val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
                val _columnIndexOfWsPath: Int = getColumnIndexOrThrow(_stmt, "wsPath")
                val _columnIndexOfZone: Int = getColumnIndexOrThrow(_stmt, "zone")
                val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zoneCode")
                // The map is keyed by zone id; each value starts empty and is filled in place by
                // loadServers.
                val _collectionServers: ArrayMap<String, ArrayList<VpnServerEntity>> = ArrayMap<String, ArrayList<VpnServerEntity>>()
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columnIndexOfId)
                    // containsKey keeps a single list per id even if an id is met twice.
                    if (!_collectionServers.containsKey(_key)) {
                        _collectionServers.put(_key, ArrayList<VpnServerEntity>())
                    }
                }
                // reset rewinds the statement so the second loop walks the same rows again;
                // without it, step would return false at once and the result would be empty.
                _stmt.reset()
                // This must run between the passes, because the lists have to be full before the
                // second loop hands them to VpnZoneEntity.
                this@ZoneQueryFunction.dao.loadServers(_connection, _collectionServers)
                val _result: MutableList<VpnZoneEntity> = ArrayList<VpnZoneEntity>()
                while (_stmt.step()) {
                    val _item: VpnZoneEntity
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfId)
                    val _tmpRegions: List<Region>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfRegions)
                    // Turns the comma-joined id text written by ZoneInsertAdapter back into Region
                    // values.
                    _tmpRegions = Region.fromIds(_tmp_1)
                    val _tmpIsFree: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsFree).toInt()
                    // Any nonzero value means free; ZoneInsertAdapter writes 1 or 0.
                    _tmpIsFree = _tmp_2 != 0
                    // A NULL groupName stays null rather than being read as text.
                    val groupName: String?
                    if (_stmt.isNull(_columnIndexOfGroupName)) {
                        groupName = null
                    } else {
                        groupName = _stmt.getText(_columnIndexOfGroupName)
                    }
                    val _tmpIp: String
                    _tmpIp = _stmt.getText(_columnIndexOfIp)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpSni: String
                    _tmpSni = _stmt.getText(_columnIndexOfSni)
                    val _tmpPublicKey: String
                    _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey)
                    val _tmpSid: String
                    _tmpSid = _stmt.getText(_columnIndexOfSid)
                    val _tmpWsPath: String
                    _tmpWsPath = _stmt.getText(_columnIndexOfWsPath)
                    val _tmpNetwork: ZoneNetwork
                    // The network columns are grouped back into one ZoneNetwork, in the same order
                    // that ZoneInsertAdapter binds them.
                    _tmpNetwork = ZoneNetwork(_tmpIp, _tmpUuid, _tmpSni, _tmpPublicKey, _tmpSid,
                        _tmpWsPath)
                    val _tmpZone: String
                    _tmpZone = _stmt.getText(_columnIndexOfZone)
                    val _tmpZoneCode: String
                    _tmpZoneCode = _stmt.getText(_columnIndexOfZoneCode)
                    val _tmpLocation: ZoneLocation
                    // zone and zoneCode together become the zone's location.
                    _tmpLocation = ZoneLocation(_tmpZone, _tmpZoneCode)
                    val _tmpZone_1: VpnZone
                    _tmpZone_1 = VpnZone(_tmp, _tmpNetwork, _tmpRegions, _tmpIsFree, groupName,
                        _tmpLocation)
                    val _tmpServers: List<VpnServerEntity>
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfId)
                    // getValue throws if the key is absent, but every id read here was put into
                    // the map by the first pass over the same rows.
                    _tmpServers = _collectionServers.getValue(_tmpKey)
                    // The entity shares the very list object that loadServers filled.
                    _item = VpnZoneEntity(_tmpZone_1, _tmpServers)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closes the statement on both success and failure.
                _stmt.close()
            }
        }
        else -> {
            // Same query and mapping as kind 0; only the caller differs.
            val _stmt = _connection.prepare("SELECT * FROM vpnZoneEntities")
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRegions: Int = getColumnIndexOrThrow(_stmt, "regions")
                val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "isFree")
                val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
                val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfSni: Int = getColumnIndexOrThrow(_stmt, "sni")
                val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
                val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
                val _columnIndexOfWsPath: Int = getColumnIndexOrThrow(_stmt, "wsPath")
                val _columnIndexOfZone: Int = getColumnIndexOrThrow(_stmt, "zone")
                val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zoneCode")
                val _collectionServers: ArrayMap<String, ArrayList<VpnServerEntity>> = ArrayMap<String, ArrayList<VpnServerEntity>>()
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionServers.containsKey(_key)) {
                        _collectionServers.put(_key, ArrayList<VpnServerEntity>())
                    }
                }
                // As in kind 0, the rewind lets the second pass see the rows again.
                _stmt.reset()
                // Fills the per-zone lists before the rows are turned into entities.
                this@ZoneQueryFunction.dao.loadServers(_connection, _collectionServers)
                val _result: MutableList<VpnZoneEntity> = ArrayList<VpnZoneEntity>()
                while (_stmt.step()) {
                    val _item: VpnZoneEntity
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfId)
                    val _tmpRegions: List<Region>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfRegions)
                    _tmpRegions = Region.fromIds(_tmp_1)
                    val _tmpIsFree: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsFree).toInt()
                    _tmpIsFree = _tmp_2 != 0
                    val groupName: String?
                    if (_stmt.isNull(_columnIndexOfGroupName)) {
                        groupName = null
                    } else {
                        groupName = _stmt.getText(_columnIndexOfGroupName)
                    }
                    val _tmpIp: String
                    _tmpIp = _stmt.getText(_columnIndexOfIp)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpSni: String
                    _tmpSni = _stmt.getText(_columnIndexOfSni)
                    val _tmpPublicKey: String
                    _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey)
                    val _tmpSid: String
                    _tmpSid = _stmt.getText(_columnIndexOfSid)
                    val _tmpWsPath: String
                    _tmpWsPath = _stmt.getText(_columnIndexOfWsPath)
                    val _tmpNetwork: ZoneNetwork
                    _tmpNetwork = ZoneNetwork(_tmpIp, _tmpUuid, _tmpSni, _tmpPublicKey, _tmpSid,
                        _tmpWsPath)
                    val _tmpZone: String
                    _tmpZone = _stmt.getText(_columnIndexOfZone)
                    val _tmpZoneCode: String
                    _tmpZoneCode = _stmt.getText(_columnIndexOfZoneCode)
                    val _tmpLocation: ZoneLocation
                    _tmpLocation = ZoneLocation(_tmpZone, _tmpZoneCode)
                    val _tmpZone_1: VpnZone
                    _tmpZone_1 = VpnZone(_tmp, _tmpNetwork, _tmpRegions, _tmpIsFree, groupName,
                        _tmpLocation)
                    val _tmpServers: List<VpnServerEntity>
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfId)
                    // The key is present for the same reason as in kind 0: the first pass put
                    // every id into the map.
                    _tmpServers = _collectionServers.getValue(_tmpKey)
                    _item = VpnZoneEntity(_tmpZone_1, _tmpServers)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed in finally, whatever happens while reading.
                _stmt.close()
            }
        }
    }
}
