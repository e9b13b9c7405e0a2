/*
 * Draws the PC & TV sheet in Compose and sends its only button to the hosting fragment's view
 * model as a dismiss effect.
 */
package pcandtv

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
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.pcAndTv.PcAndTvFragment

/** The PC & TV sheet: how to use the personal server there, and a button that closes the sheet. */
@Composable
fun PcAndTvContent() {
    // The composition must sit in a PcAndTvFragment's view, because findFragment throws otherwise.
    val viewModel = LocalView.current.findFragment<PcAndTvFragment>().viewModel
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.pc_and_tv_title))
        Text(stringResource(R.string.pc_and_tv_text))
        // The click only sends PcAndTvDismiss; closing the sheet is left to whoever observes the
        // effect.
        Button({ viewModel.sendEvent(PcAndTvDismiss) }, Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.ok)) }
    }
}
