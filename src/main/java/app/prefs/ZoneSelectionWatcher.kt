/*
 * Streams the selected zone ID into a producer, sending the current value first and then changes,
 * until the channel closes.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ZoneSelectionWatcher {

    suspend fun watch(scope: ProducerScope<String?>, preferences: SharedPreferences) {
        val listener = ZoneChangeListener(scope, preferences)
        // The listener is registered before the first read, so a change in between is not lost,
        // though it may arrive twice.
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // The `contains` check means an absent key sends nothing rather than null.
        if (preferences.contains("SELECTED_ZONE_ID_KEY")) {
            scope.send(
                preferences.getString("SELECTED_ZONE_ID_KEY", null)
            )
        }

        val unregister = { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        scope.awaitClose(unregister)
    }
}
