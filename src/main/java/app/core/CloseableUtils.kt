/*
 * Renders a list section header as Material 3 Text that fills the width, with 16 dp side padding
 * and 8 dp vertical padding, coloured with the theme's primary container colour.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import h0.s_2

/** Composables the merged list bodies share. */
object CloseableUtils {
    /** A list section's header line, [title] in the theme's semi-bold label style. */
    @JvmStatic
    fun Header(modifier: Modifier?, title: String, composer: s_2, changed: Int) {
        val colors = AppTheme.colors(composer)
        val style = AppTheme.typography(composer).label1SemiBold
        composer.call {
            // A null modifier falls back to the empty Modifier, so the header still fills the
            // width with its padding.
            Text(
                title,
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(colors.getPrimaryContainer().toULong()),
                style = style,
            )
        }
    }
}
