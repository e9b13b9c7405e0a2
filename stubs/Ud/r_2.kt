// Stand-in for R8-renamed Kotlin text functions: z0 is CharSequence.indexOfAny(chars), y0 indexOf(string) (the
// mask of defaults is not needed), H0 CharSequence.regionMatches; handed on to kotlin.text.
package Ud

object r_2 {
    @JvmStatic
    fun z0(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)

    @JvmStatic
    fun y0(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, startIndex, ignoreCase)

    @JvmStatic
    fun H0(text: CharSequence, offset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)
}
