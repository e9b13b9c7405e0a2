/*
 * Reads, writes and removes one JSON entry under a fixed preferences key, converting it with Gson.
 */
package source

import android.content.SharedPreferences
import com.google.gson.Gson
import com.valtavo.data.storage.models.TorreRiaData

/** The imported personal server ("TorreRia"), kept as JSON in the app's SharedPreferences. */
class RemoteSource(private val preferences: SharedPreferences, private val gson: Gson) {

    /**
     * Returns null when nothing is saved, or after deleteTorreRia.
     */
    fun getTorreRia(): TorreRiaData? =
        preferences.getString(KEY_TORRE_RIA, null)?.let { gson.fromJson(it, TorreRiaData::class.java) }

    fun saveTorreRia(data: TorreRiaData) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(KEY_TORRE_RIA, gson.toJson(data)).apply()
    }

    fun deleteTorreRia() {
        preferences.edit().remove(KEY_TORRE_RIA).apply()
    }

    private companion object {
        const val KEY_TORRE_RIA = "PERSONAL_SERVER_KEY_V1"
    }
}
