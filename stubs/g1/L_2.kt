// Stand-in for Compose text's TextRange helpers under their R8 name: b(first, second) compares two packed ranges.
package g1

object L_2 {
    @JvmStatic
    fun b(first: Long, second: Long): Boolean = first == second
}
