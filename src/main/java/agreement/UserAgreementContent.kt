/*
 * Renders the agreement as a padded column of title, text and two full-width buttons. Their clicks
 * go to handlers bound to the launch setup view model, which the dialog fragment's own provider
 * supplies.
 */
package agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.support.VpnConfigSetup
import app.vpn.presentation.ViewActionHandler
import com.valtavo.onesvpn.R

/**
 * The user agreement: its text, and the agreement's own accept and decline (ViewActionHandler kinds 6 and 7 on the launch
 * setup): accepted, the answer is saved and the dialog closes on the setup's OpenHome; declined, it closes without saving
 * on the setup's AgreementDeclined.
 */
@Composable
fun UserAgreementContent(fragment: DialogFragment) {
    // Stored in the fragment's own view model store, so recomposition gets back the same setup
    // instance for as long as the fragment keeps that store.
    val setup = ViewModelProvider(fragment)[VpnConfigSetup::class.java]
    // Remembered per setup, so each recomposition reuses one handler for each answer instead of
    // building new ones.
    val onAccept = remember(setup) {
        ViewActionHandler(0, setup, VpnConfigSetup::class.java, "onUserAgreementAccepted", "onUserAgreementAccepted()V", 0, 6)
    }
    val onDecline = remember(setup) {
        ViewActionHandler(0, setup, VpnConfigSetup::class.java, "onUserAgreementDeclined", "onUserAgreementDeclined()V", 0, 7)
    }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.user_agreement_title))
        Text(stringResource(R.string.user_agreement_text))
        Button({ onAccept() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.user_agreement_accept)) }
        OutlinedButton({ onDecline() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.user_agreement_decline)) }
    }
}
