package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme
import app.theme.textPrimary
import app.theme.textSecondary
import com.valtavo.onesvpn.R

/** The app's dialog: [content] in a dialog window that [onDismiss] closes, with [properties] or the defaults. */
@Composable
fun AppDialog(onDismiss: () -> Unit, properties: DialogProperties?, content: @Composable () -> Unit) =
    Dialog(onDismiss, properties ?: DialogProperties(), content)

/** The personal server's delete confirmation: its title and message, keep ([onDismiss]) and delete ([onConfirm]). */
@Composable
fun DeleteConfirmationContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Surface(shape = AppTheme.shapes.getLarge(), color = Color(AppTheme.colors.surface().toULong())) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.torreria_delete_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            Text(stringResource(R.string.torreria_delete_message), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            Row(Modifier.align(Alignment.End)) {
                TextButton(onDismiss) { Text(stringResource(R.string.torreria_delete_cancel)) }
                TextButton(onConfirm) { Text(stringResource(R.string.torreria_delete_confirm)) }
            }
        }
    }
}
