/*
 * Provides two dialog helpers. AppDialog opens a platform dialog window and uses default
 * DialogProperties when none are given. DeleteConfirmationContent builds the card shown inside
 * such a window: it wraps the two callbacks for CardContentRenderer, keeps the renderer across
 * recompositions and draws it on a large-shaped Surface in the theme's surface colour.
 */
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme
import app.vpn.presentation.CardContentRenderer

/** The app's dialog: [content] in a dialog window that [onDismiss] closes, with [properties] or the defaults. */
@Composable
fun AppDialog(onDismiss: () -> Unit, properties: DialogProperties?, content: @Composable () -> Unit) =
    Dialog(onDismiss, properties ?: DialogProperties(), content)

/**
 * The personal server's delete confirmation: the compiled dialog content (CardContentRenderer mode 1:
 * its badge, title and message, keep ([onDismiss]) and delete ([onConfirm])) on the theme's surface.
 */
@Composable
fun DeleteConfirmationContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Keyed on both callbacks, so new lambda instances on every recomposition build a new renderer
    // each time, while stable callbacks keep the first one.
    val renderer = remember(onDismiss, onConfirm) {
        CardContentRenderer(
            object : Ld.a_2 {
                override fun invoke(): Any? = onDismiss()
            },
            object : Ld.a_2 {
                override fun invoke(): Any? = onConfirm()
            },
            1,
        )
    }
    Surface(shape = AppTheme.shapes.getLarge(), color = Color(AppTheme.colors.surface().toULong())) {
        renderer(null, h0.s_2(currentComposer), 0)
    }
}
