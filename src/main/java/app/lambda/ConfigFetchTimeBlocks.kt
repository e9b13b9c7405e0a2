/*
 * Reads and writes the zones-config fetch time in SharedPreferences. ConfigFetchTimeCheck reports
 * whether an hour has passed since the stored time, and SaveConfigFetchTime records a new time
 * with a synchronous commit.
 */
package app.lambda

import android.content.SharedPreferences
import app.vpn.servers.TimeInfo
import java.util.concurrent.TimeUnit

/** Least time between two zones-config fetches from the backend (the fetch throttle). */
private val CONFIG_FETCH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1)

/** Whether a zones-config fetch is due at timeInMillis, with the minutes since the last one and still to wait. */
class ConfigFetchTimeCheck(private val timeInMillis: Long) : (SharedPreferences) -> TimeInfo {
    override fun invoke(prefs: SharedPreferences): TimeInfo {
        // A missing key reads as 0, so with a real clock the first check is due. For a last fetch
        // 20 minutes ago, sinceLast is 1,200,000 and toWait is 2,400,000: not due, 20 minutes
        // since, 40 to wait.
        val sinceLast = timeInMillis - prefs.getLong(VPN_CONFIG_FETCH_TIME_KEY, 0L)
        val toWait = (CONFIG_FETCH_INTERVAL_MILLIS - sinceLast).coerceAtLeast(0L)
        return TimeInfo(toWait == 0L, TimeUnit.MILLISECONDS.toMinutes(sinceLast), TimeUnit.MILLISECONDS.toMinutes(toWait))
    }
}

/** Stores timeInMillis as the time of the last zones-config fetch. */
class SaveConfigFetchTime(private val timeInMillis: Long) : (SharedPreferences) -> Boolean {
    override fun invoke(prefs: SharedPreferences): Boolean =
        prefs.edit().putLong(VPN_CONFIG_FETCH_TIME_KEY, timeInMillis).commit()
}
