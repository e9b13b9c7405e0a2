// Stand-in for the R8-renamed Kotlin String.equals(other, ignoreCase) (c0), String.regionMatches (f0) and
// String.startsWith(prefix, ignoreCase) (k0).
package Ud

object y_2 {
    @JvmStatic
    fun c0(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun f0(text: String, offset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)

    @JvmStatic
    fun k0(text: String?, prefix: String, ignoreCase: Boolean): Boolean = text?.startsWith(prefix, ignoreCase) == true
}
