// Stand-in for the R8-renamed legacy media utility's SDK level (Util.SDK_INT).
package compat

object CompatInfo {
    @JvmField val level = android.os.Build.VERSION.SDK_INT
}
