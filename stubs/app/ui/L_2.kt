// Stands for Material 3's divider and card under an R8 name: b(modifier, thickness, color, composer, changed, defaults)
// is HorizontalDivider with the thickness in dp and a packed colour; a(modifier, shape, colors, elevation, border,
// content, composer, changed, defaults) is Card with a compiled content body (bit 16 of defaults leaves the border
// off), c(color, composer) the card's colours with that container colour (CardDefaults.cardColors), d(elevation, mask)
// the card's default elevation in dp (the other elevations are left at the card's, bits 1-5 of mask).
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda

object L_2 {
    @JvmStatic
    fun b(modifier: Modifier, thickness: Float, color: Long, composer: h0.s_2, changed: Int, defaults: Int) =
        composer.call { HorizontalDivider(modifier, thickness.dp, Color(color.toULong())) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, shape: Shape, colors: CardColors, elevation: Dp, border: BorderStroke?, content: ComposableLambda,
        composer: h0.s_2, changed: Int, defaults: Int,
    ) = composer.call {
        Card(modifier ?: Modifier, shape, colors, CardDefaults.cardElevation(elevation), if (defaults and 16 != 0) null else border) {
            content.invoke(this, currentComposer, 0)
        }
    }

    @JvmStatic
    fun c(color: Long, composer: h0.s_2): CardColors = composer.call { CardDefaults.cardColors(containerColor = Color(color.toULong())) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(elevation: Float, mask: Int): Dp = elevation.dp
}
