/*
 * Draws the personal-server import screen from TorreRiaViewModel's live data: a link field, paste
 * and import buttons, a help link and a cancel button. Edits go back into importState as a copied
 * TextState, so the hint and line limit stay as they were. Paste, help and cancel each build a
 * ClickAction naming a method of the fragment or view model, and invoke it on every click.
 */
package torreria

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import app.textfields.TextState
import app.torreria.ClickAction
import app.torreria.TorreRiaViewModel
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.torreRia.TorreRiaFragment

/** The personal-server import: the ones:// link (typed or pasted) and the button that imports it. */
@Composable
fun TorreRiaContent() {
    // The hosting fragment is found from the view tree, and its viewModel is cast to
    // TorreRiaViewModel for the state and actions below.
    val fragment = LocalView.current.findFragment<TorreRiaFragment>()
    val viewModel = fragment.viewModel as TorreRiaViewModel
    val field by viewModel.importState.e.observeAsState()
    val text = (field as TextState).text
    val action by viewModel.actionButton.observeAsState()
    val paste by viewModel.headerText.observeAsState()
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.torreria_intro_title))
        // Each keystroke copies the current TextState with only its text replaced. The field shows
        // what the observed state holds, so typed text appears only once that state comes back.
        OutlinedTextField(
            text, { viewModel.importState.G((field as TextState).copy(text = it)) }, Modifier.fillMaxWidth(),
            maxLines = (field as TextState).maxLines, placeholder = { Text((field as TextState).hint) },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton({ ClickAction(0, fragment, TorreRiaFragment::class.java, "onPasteClicked", "onPasteClicked()V", 0, 2)() }) {
                Text(paste!!.text)
            }
            // Imports the text as read in the last composition, which is the field's current
            // content.
            Button({ viewModel.importLink(text) }) { Text(action!!.text) }
        }
        TextButton({ ClickAction(0, viewModel, TorreRiaViewModel::class.java, "onTelegramClicked", "onTelegramClicked()V", 0, 1)() }) {
            Text(stringResource(R.string.torreria_help_link))
        }
        TextButton({ ClickAction(0, viewModel, TorreRiaViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 0)() }) {
            Text(stringResource(R.string.torreria_intro_cancel))
        }
    }
}
