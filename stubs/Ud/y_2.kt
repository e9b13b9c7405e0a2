// Stand-in for the R8-renamed Kotlin String.equals(other, ignoreCase) (c0) and String.regionMatches (f0).
package Ud

object y_2 {
    @JvmStatic
    fun c0(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun f0(text: String, offset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)
}
