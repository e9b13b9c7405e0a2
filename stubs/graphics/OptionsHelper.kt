// Stand-in for an R8-renamed Compose text helper (DispatchingThunk kind 16): it lets a pending intent sent with these
// activity options start its activity from the background (API 34's setPendingIntentBackgroundActivityStartMode).
package graphics

import android.app.ActivityOptions

object OptionsHelper {
    @JvmStatic
    fun withBackgroundStart(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
