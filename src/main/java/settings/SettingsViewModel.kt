/*
 * Holds the settings screen's state, built from the default locale when the view model is created.
 */
package settings

import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings screen: the app's language as the screen shows it. */
class SettingsViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    /** Reports the app's language to analytics again after it changed. */
    val localeObserver: AnalyticsLogger,
) : BaseViewModel(appServicesProvider, logger) {

    /**
     * The locale is read once, at construction. The view model does not watch for locale changes,
     * so a new locale shows only when a new state value is set.
     */
    val state = MutableStateFlow(SettingsState(currentLocale()))

    companion object {
        /** The language the app shows, as the system's per-app language setting leaves it. */
        fun currentLocale(): Locale = Locale.getDefault()
    }
}

/** What the settings screen shows. */
data class SettingsState(val locale: Locale)
