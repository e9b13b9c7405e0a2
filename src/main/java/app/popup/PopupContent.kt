/*
 * Renders the popup from PopupViewModel.state. The title, the text and the action label come from
 * the observed localization, and each is empty while it is null. The action button calls the view
 * model's onSendButtonClicked through a ClickAction. The cancel button sends PopupClose as an
 * event, which PopupViewModel.liveData passes on to the fragment.
 */
package app.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torreria.ClickAction

/** The popup's title, text and action button, and a button that closes it. */
@Composable
fun PopupViewModel.Companion.Content(viewModel: PopupViewModel) {
    // This is null when no popup was loaded, because state then starts with a null value.
    val localization by viewModel.state.observeAsState()
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(localization?.title.orEmpty())
        Text(localization?.text.orEmpty())
        Button({ ClickAction(0, viewModel, PopupViewModel::class.java, "onSendButtonClicked", "onSendButtonClicked()V", 0, 3)() }, Modifier.fillMaxWidth()) {
            Text(localization?.actionName.orEmpty())
        }
        // The label is the platform's own cancel string, so it needs no app resource.
        TextButton({ viewModel.sendEvent(PopupClose) }) { Text(stringResource(android.R.string.cancel)) }
    }
}
