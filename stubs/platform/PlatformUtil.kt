// Stand-in for the R8-renamed media utility (Util): the SDK level and createHandlerForCurrentOrMainLooper.
package platform

import android.os.Handler
import android.os.Looper

object PlatformUtil {
    val sdkInt get() = PlatformInfo.level

    fun createHandler(callback: Handler.Callback?): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)
}
