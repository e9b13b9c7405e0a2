/*
 * Handles the platform splash screen exit. It restores window styling from the activity theme,
 * removes the splash view through a helper and then shows a dialog on the splash host. Below API
 * 33, the status and navigation bar colors, the system bar background flag and the decor view
 * theme attributes are restored from the theme before the splash view is removed.
 * decorFitsSystemWindows is restored from the wrapper in the same step.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.window.SplashScreen
import android.window.SplashScreenView
import app.anim.SplashAnimation
import app.splashscreen.SplashHelper
import app.theme.ActivityHelper
import app.themeutil.ThemeAttributes
import com.valtavo.presentation.features.splash.SplashActivity

/**
 * A listener that will be called when the splash screen exits.
 */
class SplashExitListener(
    private val activity: AppUpdateManager,
    private val properties: SplashAnimation
) : SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        val activityWrapper = activity
        val splashProperties = properties
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Re-apply the system bar attributes of the activity theme to the window
            val value = TypedValue()
            val activity = activityWrapper.activity
            val currentTheme = activity.theme
            val window = activityWrapper.activity.window
            // Each attribute is applied only when the theme resolves it, so an unset attribute
            // leaves the window's current value.
            if (currentTheme.resolveAttribute(
                    android.R.attr.statusBarColor,
                    value,
                    true
                )
            ) {
                window.statusBarColor = value.data
            }
            if (currentTheme.resolveAttribute(
                    android.R.attr.navigationBarColor,
                    value,
                    true
                )
            ) {
                window.navigationBarColor = value.data
            }
            if (currentTheme.resolveAttribute(
                    android.R.attr.windowDrawsSystemBarBackgrounds, value, true
                )
            ) {
                if (value.data != 0) {
                    // Make sure it is enabled, as per the theme.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                } else {
                    // Make sure it is disabled, as per the theme.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
            val rootView = window.decorView as ViewGroup
            ThemeAttributes.applyToView(currentTheme, rootView, value)
            // Clears the decor view's hierarchy change listener so later child changes are not
            // reported to it.
            rootView.setOnHierarchyChangeListener(null)
            window.setDecorFitsSystemWindows(activityWrapper.decorFitsSystemWindows)
        }
        val activityRef = activityWrapper.activity
        // API 31 and later get the helper backed by SplashScreenView.
        val helper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Android12SplashHelper(activityRef)
        } else {
            SplashHelper(activityRef)
        }
        // The platform view must be handed to the helper before dismiss, which removes it and,
        // below API 33, reapplies theme attributes to the decor view a second time.
        helper.prepare()
        (helper as Android12SplashHelper).platformView = splashScreenView
        SplashActivity.LAUNCH_STATE
        helper.dismiss()
        val splashActivity = splashProperties.host as SplashActivity
        // The dialog receives two colors read from the host's resources by id.
        ActivityHelper.showDialog(
            splashActivity, splashActivity.getColor(2131100773),
            splashActivity.getColor(2131100751)
        )

    }
}
