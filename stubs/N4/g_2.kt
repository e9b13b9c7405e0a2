// Stand-in for an R8-renamed Facebook SDK name: N4.g_2.u is com.facebook.internal.Logger.log
// (behavior, tag, format, args): the formatted line goes to logcat under the tag.
package N4

import android.util.Log
import p5.F_2

object g_2 {
    @JvmStatic
    fun u(behavior: F_2, tag: String, format: String, vararg args: Any?) {
        // Every call is logged at debug level, whereas Facebook's Logger logs only when the SDK
        // has that behavior enabled.
        Log.d(tag, "$behavior: " + String.format(format, *args))
    }
}
