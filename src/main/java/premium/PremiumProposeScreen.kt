/*
 * Renders the premium offer for a locked server from ServerZoneViewModel's LiveData state. It has
 * three buttons, and each one builds a ClickAction naming a view model method and runs it at once.
 */
package premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premium.ServerZoneUiState
import app.premium.ServerZoneViewModel
import app.torreria.ClickAction
import com.valtavo.onesvpn.R

/** The premium proposal for a locked server: premium, a rewarded ad, or back. */
@Composable
fun PremiumProposeScreen(viewModel: ServerZoneViewModel) {
    val state by viewModel.uiState.observeAsState()
    // Precondition: uiState already holds a ServerZoneUiState when this composes.
    val uiState = state as ServerZoneUiState
    // The name is passed both plain and with "()V" appended, for example onBackClicked and
    // onBackClicked()V; the last argument is the button's kind.
    val click = { name: String, kind: Int -> ClickAction(0, viewModel, ServerZoneViewModel::class.java, name, "$name()V", 0, kind)() }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Null texts render as empty lines rather than hiding the Text.
        Text(uiState.unlockLocationSubtitleText.orEmpty())
        Button({ click("onPremiumClicked", 5) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.premium_get)) }
        Text(uiState.subtitleText.orEmpty())
        OutlinedButton({ click("onWatchAdClicked", 6) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.premium_watch_ad)) }
        TextButton({ click("onBackClicked", 4) }) { Text(stringResource(android.R.string.cancel)) }
    }
}
