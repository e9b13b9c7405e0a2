// Stand-in for an R8-renamed string-building helper: prefix + value + suffix in a builder.
package strings

object StringFormatter {
    @JvmStatic
    fun builder(value: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
