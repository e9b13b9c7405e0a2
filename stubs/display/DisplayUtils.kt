// Stand-in for the ad SDK's display helper (not in the tree): density-independent pixels to pixels, rounded.
package display

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
