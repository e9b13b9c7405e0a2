package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import h0.s_2
import ui.components.IconView
import ui.icon.IconState

/** The app's icon: [icon]'s image tinted with [tint]. */
@Composable
fun AppIcon(icon: IconState, tint: Color) = IconView(null, icon, tint.value.toLong(), null, s_2(currentComposer), 0, 1)
