/*
 * Each task subclass sets one boolean preference to true: SaveTooltip marks the tooltip as shown
 * and SaveUserAgreement marks the agreement as accepted. Running a task again leaves its flag
 * true.
 */
package com.valtavo.data.repositories

import android.content.SharedPreferences

/** One-off app flags: each task marks its flag as done. */
sealed class AppPreferencesTask(private val key: String) : PreferenceTask<Unit> {

    override fun run(preferences: SharedPreferences) {
        preferences.edit().putBoolean(key, true).apply()
    }

    class SaveTooltip : AppPreferencesTask(KEY_TOOLTIP_SHOWN)

    class SaveUserAgreement : AppPreferencesTask(KEY_USER_AGREEMENT_ACCEPTED)

    companion object {
        const val KEY_TOOLTIP_SHOWN = "tooltip_shown"
        const val KEY_USER_AGREEMENT_ACCEPTED = "user_agreement_accepted"
    }
}
