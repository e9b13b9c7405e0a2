/*
 * Finishes the given activity on back press while the callback is enabled; the constructor sets
 * whether it starts enabled.
 */
package backpress

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** The activity's back handler: when enabled, back finishes the activity. */
class BackPressedCallback(isEnabled: Boolean, private val activity: Activity) : OnBackPressedCallback(isEnabled) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
