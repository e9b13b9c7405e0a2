// Stand-in for an R8-renamed string helper merged under this name: g(value, prefix, suffix) is prefix + value + suffix.
package h0

object a_2 {
    @JvmStatic
    fun g(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
