// Stand-in for R8-outlined Kotlin string concatenations: concat is Intrinsics.stringPlus, format gives
// prefix + first + separator + second.
package format

object MessageFormatter {
    fun concat(first: String, second: Any?): String = first + second

    @JvmStatic
    fun format(first: Int, second: Int, separator: String, prefix: String): String = prefix + first + separator + second
}
