/*
 * Registered on preferences, this listener forwards only changes to the selected-zone key. It
 * reads the current string, which is null once the key is removed, and offers it to the producer's
 * channel.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/** Sends the selected zone id into the flow each time the preference changes. */
class ZoneChangeListener(
    private val scope: ProducerScope<String?>,
    private val preferences: SharedPreferences,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "SELECTED_ZONE_ID_KEY") {
            // trySend never suspends, so the preference callback is not blocked, and a value the
            // channel cannot take is dropped.
            scope.trySend(preferences.getString(key, null))
        }
    }
}
