/*
 * Draws one drawable icon from its IconState. It builds the modifier chain from the caller's
 * modifier, an optional click handler and the state's optional padding and size, then applies an
 * optional tint.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import h0.s_2
import ui.icon.IconState

/**
 * An icon of [state] tinted with [tint] (a packed color), clickable when [onClick] is given, as the compiled
 * screen bodies call it (bit 1 of [defaults] leaves the modifier empty, bit 4 the icon untinted).
 */
fun IconView(
    modifier: Modifier?,
    state: IconState,
    tint: Long,
    onClick: (() -> Unit)?,
    composer: s_2,
    changed: Int,
    defaults: Int,
) = composer.call {
    var iconModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    // Clickable comes before padding and size, so padding 4.dp with width 24.dp gives a touch area
    // 32dp wide. A disabled state keeps the handler but ignores taps.
    if (onClick != null) iconModifier = iconModifier.clickable(enabled = state.enabled, onClick = onClick)
    state.iconPadding?.let { iconModifier = iconModifier.padding(it) }
    state.iconWidth?.let { iconModifier = iconModifier.width(it) }
    state.iconHeight?.let { iconModifier = iconModifier.height(it) }
    // No content description is passed, so accessibility services get no label for the icon.
    Image(
        painterResource(state.iconResId),
        null,
        iconModifier,
        contentScale = state.contentScale,
        colorFilter = if (defaults and 4 != 0) null else ColorFilter.tint(Color(tint.toULong())),
    )
}
