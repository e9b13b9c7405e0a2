// Stand-in for the CAS SDK's common helpers (the mediation core is an ad service): a class looked up by name (null
// when the build lacks it), and a view disposed of: taken out of its parent, a web view destroyed.
package utils

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

object CommonUtils {
    @JvmStatic
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    @JvmStatic
    fun dispose(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
        (view as? WebView)?.destroy()
    }
}
