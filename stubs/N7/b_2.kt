// Stand-in for an R8-renamed composable of a library: b(modifier, composer, changed) draws nothing here, nor does
// e(modifier, state, onBack, onMenu, composer, changed, defaults), a top bar whose look its caller does not show.
package N7

import h0.s_2

object b_2 {
    @JvmStatic
    fun b(modifier: Any?, composer: s_2, changed: Int) {}

    @JvmStatic
    fun e(modifier: Any?, state: Yb.d_2, onBack: Ld.a_2, onMenu: Ld.a_2, composer: s_2, changed: Int, defaults: Int) {}
}
