/*
 * Draws a horizontal divider tinted with the theme's outline-variant colour, placed and sized by
 * the caller's modifier.
 */
package app.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.colors

/** The line between two groups of the drawer's entries. */
@Composable
fun MenuDivider(modifier: Modifier) {
    HorizontalDivider(modifier, color = Color(colors().getOutlineVariant().toULong()))
}
