// Stand-in for an R8-renamed composable of a library: c(content, composer, changed) draws nothing here.
package N

object l_2 {
    @JvmStatic
    fun c(content: Any?, composer: h0.s_2, changed: Int) {}
}
