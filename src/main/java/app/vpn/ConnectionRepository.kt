package app.vpn

import android.content.SharedPreferences

/** The app's preferences as the DI graph hands them over lazily, holding the config fetch time. */
typealias ConnectionRepository = dagger.Lazy<out SharedPreferences>
