/*
 * Maps the last connection record to four keys in a preferences file and back again. read and
 * write take the SharedPreferences to use as an argument. The Context constructor wraps a private
 * file named vpn_connection in a ConnectionRepository, which is kept as a field.
 */
package com.valtavo.data.storage

import android.content.Context
import android.content.SharedPreferences
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.storage.models.VpnConnectionData

/** Keeps the record of the last VPN connection in its own preferences file. */
class VpnConnectionDataSource(val preferences: ConnectionRepository) {

    constructor(context: Context) : this(ConnectionRepository(context, "vpn_connection"))

    fun read(preferences: SharedPreferences): VpnConnectionData? {
        // The zone id decides whether a record exists: if it is absent, read returns null even
        // when other keys are set. The other fields fall back to 0, false and null.
        val zoneId = preferences.getString(KEY_ZONE_ID, null) ?: return null
        return VpnConnectionData(
            zoneId = zoneId,
            serverId = preferences.getLong(KEY_SERVER_ID, 0L),
            isSuccessful = preferences.getBoolean(KEY_SUCCESSFUL, false),
            selectionSource = preferences.getString(KEY_SOURCE, null),
        )
    }

    /**
     * All four keys go out in one apply, so a later read sees the whole new record.
     */
    fun write(preferences: SharedPreferences, data: VpnConnectionData) {
        preferences.edit()
            .putString(KEY_ZONE_ID, data.zoneId)
            .putLong(KEY_SERVER_ID, data.serverId)
            .putBoolean(KEY_SUCCESSFUL, data.isSuccessful)
            .putString(KEY_SOURCE, data.selectionSource)
            .apply()
    }

    private companion object {
        const val KEY_ZONE_ID = "last_zone_id"
        const val KEY_SERVER_ID = "last_server_id"
        const val KEY_SUCCESSFUL = "last_successful"
        const val KEY_SOURCE = "last_selection_source"
    }
}
