/*
 * Runs one of three blocks over the ad preferences, chosen by kind. Kinds 3 and 5 write the time
 * with a synchronous commit and return whether it succeeded. Every other kind, not only 0, reads
 * the app-open time and answers true when none is stored or it falls on another calendar day.
 */
package app.lambdas

import android.content.SharedPreferences
import java.util.Calendar

/**
 * A block run on the ad preferences. Kind 0 answers whether the app-open ad has not been shown yet
 * on the calendar day of timeInMillis; kind 3 stores timeInMillis as the app-open show time and
 * kind 5 as the interstitial show time (both answer true once written).
 */
class SaveTimeoutBlock(
    private val timeInMillis: Long,
    private val kind: Int = 0,
) : (SharedPreferences) -> Boolean {

    override fun invoke(prefs: SharedPreferences): Boolean = when (kind) {
        3 -> prefs.edit().putLong(APP_OPEN_AD_SHOW_TIME_KEY, timeInMillis).commit()
        5 -> prefs.edit().putLong(INTERSTITIAL_AD_SHOW_TIME_KEY, timeInMillis).commit()
        else -> {
            val lastShown = prefs.getLong(APP_OPEN_AD_SHOW_TIME_KEY, 0L)
            // Days are compared in the device's default time zone: a show at 23:50 and a check at
            // 00:10 the next day fall on different days, so the answer is true.
            lastShown == 0L || !sameDay(lastShown, timeInMillis)
        }
    }

    private fun sameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        const val APP_OPEN_AD_SHOW_TIME_KEY = "APP_OPEN_AD_SHOW_TIME_KEY"
        const val INTERSTITIAL_AD_SHOW_TIME_KEY = "INTERSTITIAL_AD_SHOW_TIME_KEY"
    }
}
