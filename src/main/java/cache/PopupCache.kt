/*
 * Counts how often each popup has been shown, with one int per popup id in SharedPreferences under
 * a key prefixed with POPUP_ID_KEY_.
 */
package cache

import android.content.SharedPreferences
import dagger.Lazy
import logging.Logger

/** How many times each popup has been shown, counted in the app's SharedPreferences. */
class PopupCache(val logger: Logger, private val preferences: Lazy<out SharedPreferences>) {

    val tag = "log.popup_storage"

    /**
     * Counts this showing and returns the count before it: a popup never shown gives 1, then 2,
     * 3, and so on.
     */
    fun getShownCount(id: String): Int {
        logger.log(tag, "get id - $id")
        val key = "POPUP_ID_KEY_$id"
        val prefs = preferences.get()
        // The default of 1 means the first call for an id returns 1 and stores 2.
        val count = prefs.getInt(key, 1)
        // apply updates the in-memory value at once, so the next call in this process reads the
        // incremented count even before the disk write finishes.
        prefs.edit().putInt(key, count + 1).apply()
        return count
    }
}
