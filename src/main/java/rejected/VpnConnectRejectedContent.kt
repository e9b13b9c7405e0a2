/*
 * Draws the refused-connection dialog in Compose and closes the host fragment from its button.
 */
package rejected

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.valtavo.onesvpn.R

/** Tells the user the connection was refused; the button closes the dialog. */
@Composable
fun VpnConnectRejectedContent(fragment: DialogFragment) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title and text come only from resources; nothing here depends on why the connection
        // was refused.
        Text(stringResource(R.string.vpn_connect_rejected_title))
        Text(stringResource(R.string.vpn_connect_rejected_text))
        // Dismiss acts on the passed DialogFragment directly, so no view model event is sent,
        // unlike the PC & TV sheet.
        Button({ fragment.dismiss() }, Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.ok)) }
    }
}
