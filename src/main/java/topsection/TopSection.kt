/*
 * Picks the connect button's label from the observed session state.
 */
package topsection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.session.PreConnectionState
import com.valtavo.onesvpn.R
import h0.s_2

/**
 * The connect button: Connect while no session runs, Disconnect once one is starting or up. A click
 * goes to [onClick] in both cases.
 */
object TopSection {
    @JvmStatic
    fun Content(modifier: Modifier, sessionState: LiveData<*>, onClick: () -> Unit, composer: s_2, changed: Int, defaults: Int) =
        composer.call {
            val state by sessionState.observeAsState()
            // Before the first value the state is null and counts as disconnected, so the label
            // reads Connect. Any other state, for example one still starting, reads Disconnect.
            val text = when (state as PreConnectionState?) {
                null, PreConnectionState.DISCONNECTED -> R.string.vpn_connect
                else -> R.string.vpn_disconnect
            }
            // The label does not change the click, so onClick must itself decide whether to
            // connect or disconnect.
            Button(onClick, modifier.fillMaxWidth()) { Text(stringResource(text)) }
        }
}
