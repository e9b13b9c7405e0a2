/*
 * Draws a square clickable box from IconButtonStyle with its image centred, reading every size and
 * the padding as dp.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icon.IconButtonStyle

/** A toolbar button: the style's icon, padded inside its square touch area. */
@Composable
fun ToolbarIconButton(modifier: Modifier, style: IconButtonStyle, onClick: () -> Unit) {
    // Size, then clickable, then padding: the whole square takes taps and the padding only shrinks
    // the room left for the icon. Putting padding first would shrink the tap area.
    Box(modifier.size(style.buttonSize.dp).clickable(onClick = onClick).padding(style.padding.dp), contentAlignment = Alignment.Center) {
        Image(painterResource(style.icon), contentDescription = null, modifier = Modifier.size(style.iconSize.dp))
    }
}
