package delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.delete.DeleteFragment

/** The personal server's page: delete it, after a confirmation. */
@Composable
fun DeleteContent() {
    val viewModel = LocalView.current.findFragment<DeleteFragment>().viewModel
    val confirming by viewModel.showDeleteConfirmationLiveData.observeAsState(false)
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.torreria_connected_toolbar))
        Text(stringResource(R.string.torreria_delete_hint))
        Button(viewModel::onDelete, Modifier.fillMaxWidth()) { Text(stringResource(R.string.torreria_delete_confirm)) }
        TextButton(viewModel::onBack) { Text(stringResource(R.string.torreria_delete_cancel)) }
    }
    if (confirming) {
        AlertDialog(
            onDismissRequest = viewModel::onDismiss,
            title = { Text(stringResource(R.string.torreria_delete_title)) },
            text = { Text(stringResource(R.string.torreria_delete_message)) },
            confirmButton = { TextButton(viewModel::onConfirm) { Text(stringResource(R.string.torreria_delete_confirm)) } },
            dismissButton = { TextButton(viewModel::onDismiss) { Text(stringResource(R.string.torreria_delete_cancel)) } },
        )
    }
}
