/*
 * Detaching is a no-op when the view's parent is not a ViewGroup or is null.
 */
package views

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Takes the view out of its parent, so that it can be added elsewhere. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
