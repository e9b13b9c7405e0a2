/*
 * Removes the stored show time with commit, which writes at once. The returned Boolean tells
 * whether the write succeeded.
 */
package app.tasks

import android.content.SharedPreferences

/** Clears the stored interstitial show time, so the next cooldown check passes. */
class AdConnectionCheckTask(private val unit: Unit) : (SharedPreferences) -> Boolean {
    override fun invoke(prefs: SharedPreferences): Boolean =
        prefs.edit().remove("INTERSTITIAL_AD_SHOW_TIME_KEY").commit()
}
