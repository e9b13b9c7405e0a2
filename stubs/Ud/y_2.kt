// Stand-in for the R8-renamed Kotlin String.equals(other, ignoreCase).
package Ud

object y_2 {
    @JvmStatic
    fun c0(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
