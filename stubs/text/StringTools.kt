// Stand-in for an R8-outlined kotlin.text call: substringAfterLast(delimiter, missing).
package text

object StringTools {
    fun afterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
}
