/*
 * Draws the home screen's status, timer, location and server rows, each from its own live data.
 * The public entry points only route a compiled caller's composer into private composables. Those
 * composables observe the live data and draw nothing, or a fallback, until a value of the expected
 * kind arrives. Values are cast to fixed state types, so each live data must carry the type its
 * section reads.
 */
package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.metrics.TimerState
import app.vpn.presentation.LocationState
import app.vpn.presentation.SelectedProtocolState
import app.vpn.presentation.SelectedServerState
import app.vpn.presentation.VpnStatusState
import com.valtavo.onesvpn.R
import h0.s_2

/**
 * The home screen's sections, called by its compiled layout body (MainScreenContent) with its
 * composer: the session status, the free-time timer, the IP location, the selected server with its
 * protocol, and the protocol button.
 */
object MainSections {

    /** The session status line: connected, connecting or disconnected, in its colour. */
    @JvmStatic
    fun HeaderSection(modifier: Modifier, statusState: LiveData<*>, composer: s_2, changed: Int) =
        composer.call { Status(modifier, statusState) }

    /** The free plan's remaining time while connected; nothing without a timer. */
    @JvmStatic
    fun BodySection(modifier: Modifier, timerState: LiveData<*>, composer: s_2, changed: Int) =
        composer.call { Timer(modifier, timerState) }

    /** The IP location once it is known. */
    @JvmStatic
    fun FooterSection(modifier: Modifier, locationState: LiveData<*>, composer: s_2, changed: Int) =
        composer.call { Location(modifier, locationState) }

    /** The selected server and its protocol; a click opens the server list. */
    @JvmStatic
    fun RowSection(modifier: Modifier, serverState: LiveData<*>, protocolState: LiveData<*>, onSelect: () -> Unit, composer: s_2, changed: Int) =
        composer.call { SelectedServer(modifier, serverState, protocolState, onSelect) }

    /** The protocol button beside the server row. */
    @JvmStatic
    fun PositionedButton(modifier: Modifier, onClick: () -> Unit, composer: s_2, changed: Int) =
        composer.call {
            // The content description is the protocol string, so accessibility services announce
            // the button by that name.
            IconButton(onClick, modifier) {
                Icon(painterResource(R.drawable.ic_control), stringResource(R.string.vpn_protocol))
            }
        }
}

@Composable
private fun Status(modifier: Modifier, statusState: LiveData<*>) {
    // observeAsState starts at null, so the status line is absent until the first status is
    // posted.
    val status by statusState.observeAsState()
    (status as VpnStatusState?)?.let {
        // The colour comes with the state itself, so each status supplies its own colour rather
        // than one chosen here.
        Text(it.zoneName, modifier, color = it.statusColor, style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
private fun Timer(modifier: Modifier, timerState: LiveData<*>) {
    // A null value means there is no timer, and then neither line is drawn.
    val timer by timerState.observeAsState()
    (timer as TimerState?)?.let {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.vpn_free_time_left), style = MaterialTheme.typography.bodyMedium)
            // The timestamp is read as the milliseconds still left.
            Text(formatRemaining(it.timestamp), style = MaterialTheme.typography.headlineSmall)
        }
    }
}

/** Remaining milliseconds as hours, minutes and seconds: 3 723 000 gives 01:02:03. */
internal fun formatRemaining(millis: Long): String {
    // Integer division drops the part below a second: 59 999 ms gives 59 s and shows 00:00:59.
    val seconds = millis / 1000
    // %02d only sets a minimum width, so hours do not wrap at 24 or 99: 360 000 000 ms is 360 000
    // s and gives 100:00:00.
    return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}

@Composable
private fun Location(modifier: Modifier, locationState: LiveData<*>) {
    // Any state other than Loaded draws nothing, including null before the first value.
    val location by locationState.observeAsState()
    ((location as? LocationState.Loaded)?.location)?.let {
        // The emoji and the place text are joined with a space and passed as the single format
        // argument of vpn_ip_location.
        Text(stringResource(R.string.vpn_ip_location, "${it.locationEmoji} ${it.locationText}"), modifier, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun SelectedServer(modifier: Modifier, serverState: LiveData<*>, protocolState: LiveData<*>, onSelect: () -> Unit) {
    // Server and protocol are observed separately, so either one can update the row on its own.
    val server by serverState.observeAsState()
    val protocol by protocolState.observeAsState()
    // clickable comes before padding, so the whole padded row, emoji and texts together, is the
    // target for onSelect.
    Row(
        modifier.clickable(onClick = onSelect).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (server as SelectedServerState?)?.let { Text(it.serverEmoji, style = MaterialTheme.typography.headlineSmall) }
        Column {
            // Without a selected server, the selection title stands in for the country, so the row
            // still invites opening the list.
            Text((server as SelectedServerState?)?.serverCountry ?: stringResource(R.string.server_selection_title), style = MaterialTheme.typography.titleMedium)
            (protocol as SelectedProtocolState?)?.let { Text(it.protocol, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
