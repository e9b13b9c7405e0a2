// Stand-in for the Compose unit library's Density under its R8 name: L rounds a dp value to whole pixels
// (roundToPx), j0 gives a dp value in pixels (toPx). Hands on to the real Density.
package s1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class c_2(private val density: Density) {
    fun L(dp: Float): Int = with(density) { dp.dp.roundToPx() }

    fun j0(dp: Int): Float = with(density) { dp.dp.toPx() }
}
