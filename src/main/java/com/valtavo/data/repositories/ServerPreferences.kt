/*
 * Reads and writes the selected zone id and protocol name as strings in a SharedPreferences. It
 * also exposes the zone id as a callbackFlow whose producer is handed to ZoneSelectionWatcher.
 */
package com.valtavo.data.repositories

import android.content.SharedPreferences
import app.prefs.ZoneSelectionWatcher
import com.valtavo.data.models.ConnectionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The selected zone id and protocol code, kept in the app's (encrypted) SharedPreferences that the graph hands in. */
typealias ServerPreferences = SharedPreferences

private const val SELECTED_ZONE_ID_KEY = "SELECTED_ZONE_ID_KEY"
private const val SELECTED_PROTOCOL_KEY = "SELECTED_PROTOCOL_KEY"

/**
 * Null until saveProtocol has run at least once.
 */
val ServerPreferences.selectedProtocol: String?
    get() = getString(SELECTED_PROTOCOL_KEY, null)

/**
 * Null until saveZone has run at least once.
 */
val ServerPreferences.selectedZoneId: String?
    get() = getString(SELECTED_ZONE_ID_KEY, null)

/** The selected zone id now (once one is saved) and after every change. */
val ServerPreferences.selectedZoneIdFlow: Flow<String?>
    get() = callbackFlow { ZoneSelectionWatcher().watch(this, this@selectedZoneIdFlow) }

/**
 * apply changes the in-memory value at once, so selectedProtocol returns the new name right after
 * this call.
 */
fun ServerPreferences.saveProtocol(protocolName: String) {
    edit().putString(SELECTED_PROTOCOL_KEY, protocolName).apply()
}

/**
 * Only the id string is stored, and selectedZoneId reads it back as a plain String, not a
 * ConnectionId.
 */
fun ServerPreferences.saveZone(zoneId: ConnectionId) {
    edit().putString(SELECTED_ZONE_ID_KEY, zoneId.value).apply()
}
