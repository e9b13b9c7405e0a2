/*
 * Finds its hosting TorreRiaConnectedFragment from the view tree and draws the confirmation in the
 * app theme. A full-width button calls the fragment's close.
 */
package torreria

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.theme.ProvideAppTheme
import app.util3.DataUtils
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.torreRia.TorreRiaConnectedFragment

/** The personal server is saved and selected: its banner, title and note (DataUtils.ButtonsContent) and the button back to the VPN screen. */
@Composable
fun TorreRiaConnectedContent() {
    // findFragment throws IllegalStateException when the view is not inside a fragment, and its
    // cast fails if the host is another fragment type.
    val fragment = LocalView.current.findFragment<TorreRiaConnectedFragment>()
    ProvideAppTheme {
        Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            DataUtils.ButtonsContent()
            // The button carries its own horizontal padding, since the column pads only
            // vertically.
            Button({ fragment.close() }, Modifier.fillMaxWidth().padding(horizontal = 24.dp)) { Text(stringResource(R.string.torreria_connect_button)) }
        }
    }
}
