// Stand-in for an R8-renamed string-building helper: prefix + value + suffix in a builder; format gives
// prefix + first + separator + second + suffix.
package strings

object StringFormatter {
    @JvmStatic
    fun builder(value: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, separator: String, suffix: String): String = prefix + first + separator + second + suffix
}
