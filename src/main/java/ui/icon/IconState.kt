/*
 * Describes an icon as a drawable resource with optional height, width and padding, plus scaling,
 * border and enabled settings.
 */
package ui.icon

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

data class IconState (
    @field:DrawableRes
    val iconResId: Int,
    val iconHeight: Dp? = null,
    val iconWidth: Dp? = null,
    val iconPadding: Dp? = null,
    val contentScale: ContentScale = ContentScale.Fit,
    val hasBorder: Boolean = false,
    val enabled: Boolean = true
)
