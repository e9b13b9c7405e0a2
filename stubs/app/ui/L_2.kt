// Stands for a divider composable under an R8 name: b(modifier, thickness, color, composer, changed, defaults) is
// Material 3's HorizontalDivider with the thickness in dp and a packed colour.
package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object L_2 {
    @JvmStatic
    fun b(modifier: Modifier, thickness: Float, color: Long, composer: h0.s_2, changed: Int, defaults: Int) =
        composer.call { HorizontalDivider(modifier, thickness.dp, Color(color.toULong())) }
}
