// Stand-in for an R8-renamed composable of a library: b(modifier, composer, changed) draws nothing here.
package N7

import h0.s_2

object b_2 {
    @JvmStatic
    fun b(modifier: Any?, composer: s_2, changed: Int) {}
}
