// Stand-in for an R8-renamed helper: the app's own PackageInfo with the given flags (PackageManager.getPackageInfo).
package packages

import android.content.Context
import android.content.pm.PackageInfo

object PackageInfoHelper {
    @Suppress("DEPRECATION")
    fun getPackageInfo(flags: Int, context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, flags)
}
