// Stand-in for an R8-outlined kotlin.text call: trim() of a string.
package text

object StringUtils {
    @JvmStatic
    fun trimmed(text: String): CharSequence = text.trim()
}
