// Stand-in for the Compose text library's FontWeight under its R8 name: b the weight (1..1000), a(other) compares
// two weights; c is W400, d W500, f Normal (W400), h SemiBold (W600), i Bold (W700).
package k1

/**
 * Unchecked here; FontWeight rejects weights outside 1..1000.
 */
data class t_2(@JvmField val b: Int) {
    fun a(other: t_2): Int = b.compareTo(other.b)

    companion object {
        @JvmField
        val c = t_2(400)

        @JvmField
        val d = t_2(500)

        @JvmField
        val f = c

        @JvmField
        val h = t_2(600)

        @JvmField
        val i = t_2(700)
    }
}
