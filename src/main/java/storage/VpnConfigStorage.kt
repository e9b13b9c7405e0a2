/*
 * Persists the zones configuration as Gson JSON in SharedPreferences and keeps its modified time
 * under a second key. Saving writes both keys together. Clearing removes only the time, so the
 * record stays readable while the freshness check sees no time.
 */
package storage

import logging.Logger
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valtavo.data.storage.models.VpnConfigurationData

/**
 * The saved zones-config record (API base URL, modified time, first zone's WS path) and, apart
 * from it, the last-modified time the freshness check compares against.
 */
class VpnConfigStorage(
    private val logger: Logger,
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {

    fun getConfiguration(): VpnConfigurationData? =
        preferences.getString(KEY_CONFIGURATION, null)?.let { gson.fromJson(it, VpnConfigurationData::class.java) }

    /** Saves the record; its modified time becomes the last-modified time. */
    fun saveConfiguration(data: VpnConfigurationData) {
        // Both keys go into one editor, so readers never see a new record paired with the old
        // time.
        preferences.edit()
            .putString(KEY_CONFIGURATION, gson.toJson(data))
            .putString(KEY_LAST_MODIFIED, data.modified)
            .apply()
    }

    /**
     * Null when no configuration was ever saved, or after clearLastModified.
     */
    fun getLastModified(): String? = preferences.getString(KEY_LAST_MODIFIED, null)

    /** Drops the last-modified time only, so the next config is applied whatever its time. */
    fun clearLastModified() {
        preferences.edit().remove(KEY_LAST_MODIFIED).apply()
    }

    private companion object {
        const val KEY_CONFIGURATION = "VPN_CONFIGURATION_PARAMETER_KEY_V1"
        const val KEY_LAST_MODIFIED = "VPN_CONFIG_LAST_MODIFIED_FOR_COMPARISON_KEY"
    }
}
