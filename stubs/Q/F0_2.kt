// Stand-in for Compose foundation's text-selection delegate under its R8 name: b the layout node, a the cached
// layout result; c(range, layout) gives the selected range in that layout, or null.
package Q

class F0_2(@JvmField val a: androidx.compose.runtime.MutableState<Any?>, @JvmField val b: Any?) {
    /** Its composable body, a(changed, composer); it draws nothing here. */
    fun a(changed: Int, composer: h0.s_2) {}

    companion object {
        @JvmStatic
        fun c(range: g1.e_2, layout: g1.J_2): g1.e_2? = range
    }
}
