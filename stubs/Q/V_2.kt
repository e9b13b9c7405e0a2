// Stand-in for Compose foundation text layout helpers under their R8 name: l(paragraphs, size) measures the inline
// elements and gives (placeable, offset) pairs, or null with none (always none in this
// stand-in).
package Q

object V_2 {
    @JvmStatic
    fun l(paragraphs: List<*>, size: Any?): List<*>? = null

    /** A composable of the state, i(state, composer, changed); it draws nothing here. */
    @JvmStatic
    fun i(state: b0.e0_2, composer: h0.s_2, changed: Int) {}
}
