// Stand-in for an R8-renamed composable of a library: g(text, composer, changed) draws nothing here.
package ze

object d_2 {
    @JvmStatic
    fun g(text: String, composer: h0.s_2, changed: Int) {}
}
