/*
 * Checks whether at least minIntervalMillis has passed since the interstitial show time stored in
 * prefs.
 */
package ads.interstitial

import android.content.SharedPreferences

class InterstitialShowTimeCondition(private val now: Long,
                                    private val minIntervalMillis: Long) : Function1<SharedPreferences, Boolean?> {
    override fun invoke(prefs: SharedPreferences): Boolean? {
        // If nothing is stored, 0 is used, so the elapsed time is simply now.
        val lastShown = prefs.getLong("INTERSTITIAL_AD_SHOW_TIME_KEY", 0L)
        return (now - lastShown) >= minIntervalMillis
    }
}
