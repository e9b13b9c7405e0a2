// Stand-in for the R8-renamed media utility's SDK level (Util.SDK_INT).
package platform

object PlatformInfo {
    @JvmField val level = android.os.Build.VERSION.SDK_INT
}
