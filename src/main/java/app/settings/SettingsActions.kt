/*
 * Four actions. The three fixed ones are objects inside the interface, while the link action sits
 * outside it and carries its url.
 */
package app.settings

/** What the settings screen asks its fragment to do: the language screen, the app's system language setting, rating. */
sealed interface SettingsActions {
    object Language : SettingsActions

    object AppLocale : SettingsActions

    object Rate : SettingsActions
}

/** Opens a settings link in the browser. */
data class SettingsNavigate(val url: String) : SettingsActions
