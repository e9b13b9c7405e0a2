/*
 * Wraps the platform SplashScreenView as the splash root, so the helper can expose it and later
 * remove it. platformView must be assigned before rootView or dismiss, since both read the
 * lateinit field. Below API 33, dismiss also reapplies the activity theme attributes to the decor
 * view.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreenView
import app.splashscreen.SplashHelper
import app.themeutil.ThemeAttributes
import com.valtavo.presentation.features.splash.SplashActivity

class Android12SplashHelper(activity: SplashActivity) : SplashHelper(activity) {
    lateinit var platformView: SplashScreenView
    override fun prepare() {

    }

    override fun rootView(): ViewGroup {
        return platformView
    }

    override fun dismiss() {
        platformView.remove()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Re-apply the activity theme to the decor view once the splash view is gone
            val value = TypedValue()
            val activity = activity as SplashActivity
            val currentTheme = activity.theme
            val window = activity.window
            val rootView = window.decorView

            ThemeAttributes.applyToView(currentTheme, rootView, value)

        }
    }
}
