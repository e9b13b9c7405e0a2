// Stand-in for the Facebook SDK's app-name helper (Utility.getAppName) under a renamed name: the application's label.
package app.state

import android.content.Context

object GetMeState {
    @JvmStatic
    fun read(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
