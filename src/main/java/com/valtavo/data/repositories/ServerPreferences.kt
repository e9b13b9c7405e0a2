package com.valtavo.data.repositories

import android.content.SharedPreferences
import com.valtavo.data.models.ConnectionId
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The selected zone id and protocol code, in the app's SharedPreferences. */
class ServerPreferences(private val preferences: SharedPreferences) {

    val selectedProtocol: String?
        get() = preferences.getString(SELECTED_PROTOCOL_KEY, null)

    val selectedZoneId: String?
        get() = preferences.getString(SELECTED_ZONE_ID_KEY, null)

    /** The selected zone id now and after every change. */
    val selectedZoneIdFlow: Flow<String?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == SELECTED_ZONE_ID_KEY) trySend(selectedZoneId)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(selectedZoneId)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun saveProtocol(protocolName: String) {
        preferences.edit().putString(SELECTED_PROTOCOL_KEY, protocolName).apply()
    }

    fun saveZone(zoneId: ConnectionId) {
        preferences.edit().putString(SELECTED_ZONE_ID_KEY, zoneId.value).apply()
    }

    private companion object {
        const val SELECTED_ZONE_ID_KEY = "SELECTED_ZONE_ID_KEY"
        const val SELECTED_PROTOCOL_KEY = "SELECTED_PROTOCOL_KEY"
    }
}
