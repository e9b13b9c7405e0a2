// Stands for Compose foundation-layout's Spacer and padding under their R8 name: b(composer, modifier)
// is Spacer(modifier), l(modifier, all) padding(all), n(modifier, horizontal, vertical, defaults)
// padding(horizontal, vertical) with bit 1 / 2 of defaults leaving horizontal / vertical at 0.dp; a(vertical,
// defaults) is PaddingValues(horizontal = 0.dp, vertical), g(modifier) fillMaxHeight, j(modifier) systemBarsPadding
// (a card's content kept clear of the system bars).
package K

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.s_2

object c_2 {
    @JvmStatic
    fun b(composer: s_2, modifier: Modifier) = composer.call { Spacer(modifier) }

    @JvmStatic
    fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    @JvmStatic
    fun a(vertical: Float, defaults: Int): PaddingValues = PaddingValues(horizontal = 0.dp, vertical = vertical.dp)

    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
