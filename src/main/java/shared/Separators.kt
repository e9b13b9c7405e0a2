/*
 * Draws the list divider in the theme's outline-variant colour, inset by the theme's horizontal
 * padding.
 */
package shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import h0.s_2

/** Separators of the lists. */
object Separators {
    /** The thin line between two list rows, as the compiled list bodies call it. */
    @JvmStatic
    fun ItemSeparator(modifier: Modifier?, composer: s_2, changed: Int) {
        val colors = AppTheme.colors(composer)
        val dimens = AppTheme.dimens(composer)
        composer.call {
            // A null modifier falls back to the empty Modifier. The padding insets the line by the
            // same amount on both sides.
            HorizontalDivider(
                (modifier ?: Modifier).padding(horizontal = dimens.horizontalPadding.dp),
                color = Color(colors.getOutlineVariant().toULong()),
            )
        }
    }
}
