// Stand-in for Compose UI's CacheDrawScope under its R8 name: a() the density, b the cache parameters (d() the
// packed size, layoutDirection), b(block) the draw result that runs block.
package A0

import androidx.compose.ui.unit.LayoutDirection

interface e_2 {
    val b: Params

    fun a(): Float

    fun b(block: Any?): j_2

    interface Params {
        val layoutDirection: LayoutDirection

        fun d(): Long
    }
}
