package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import h0.s_2

/** The theme's clickable modifier: [onClick] runs while [enabled]; a press shows a ripple when [showIndication]. */
@Composable
fun Modifier.appClickable(enabled: Boolean = true, showIndication: Boolean = true, onClick: () -> Unit): Modifier =
    AppTheme.clickable(this, enabled, showIndication, onClick, s_2(currentComposer), 0, 0)
