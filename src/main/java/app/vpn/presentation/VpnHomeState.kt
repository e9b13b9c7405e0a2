/*
 * Types behind the home screen's state. StateData pairs a readable current value with the LiveData
 * the screen observes. The state classes carry location and status, and SessionUiMapper turns a
 * session state into status text, colour and a connected flag. The marker objects stand for
 * one-shot events.
 */
package app.vpn.presentation

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.L_2
import androidx.lifecycle.LiveData
import app.session.PreConnectionState
import app.vpn.R
import session.VpnSessionState
import ui.icon.IconState

/** One state of the home screen: [value] is the current one, [liveData] is what the screen observes. */
class StateData<T>(initial: T) {
    private val data = L_2(initial)

    /**
     * The same object, exposed read-only so observers cannot change it.
     */
    val liveData: LiveData<T> = data

    /**
     * Readable at any time without observing; only set changes it.
     */
    var value: T = initial
        private set

    /** Replaces the state; set at once on the main thread, posted from any other. */
    fun set(newValue: T) {
        // Assigned before the live data, so reading value right after set gives the new state even
        // if observers hear of it later.
        value = newValue
        data.j(newValue)
    }
}

/** The connected server's location: none yet, or its flag and place. */
sealed interface LocationState {
    object Idle : LocationState

    data class Loaded(val location: IpLocationState) : LocationState
}

/** The status line of the home screen: its text, the server icon, its colour and whether the VPN is on. */
data class VpnStatusState(
    val zoneName: String,
    val iconState: IconState,
    val statusColor: Color,
    val isConnected: Boolean,
)

/** How the home screen shows a session state. */
object SessionUiMapper {
    /** The screen knows no pre-connecting step: it shows it as connecting. */
    fun sessionState(state: VpnSessionState): VpnSessionState =
        if (state == PreConnectionState.PRE_CONNECTING) PreConnectionState.CONNECTING else state

    /**
     * Maps through sessionState, so PRE_CONNECTING gets the connecting text; any state not listed
     * here gets the disconnected text.
     */
    fun zoneName(state: VpnSessionState): Int = when (sessionState(state)) {
        PreConnectionState.CONNECTED -> R.string.vpn_connected
        PreConnectionState.CONNECTING -> R.string.vpn_connecting
        PreConnectionState.DISCONNECTING -> R.string.vpn_disconnecting
        else -> R.string.vpn_disconnected
    }

    /**
     * Compares the raw state, so both pre-connecting and connecting report false.
     */
    fun isConnected(state: VpnSessionState): Boolean = state == PreConnectionState.CONNECTED

    /** Green when connected, blue while the state changes, grey when off (the theme's tokens). */
    fun statusColor(state: VpnSessionState): Color = when (sessionState(state)) {
        PreConnectionState.CONNECTED -> Color(0xFF4CD491)
        PreConnectionState.CONNECTING, PreConnectionState.DISCONNECTING -> Color(0xFF007AE2)
        else -> Color(0xFF9897A2)
    }
}

/** A popup for this locale was loaded and kept in the popup store. */
object PopupReadyEvent

/** The free plan's duration was set (or setting it failed). */
object VpnDurationSetEvent

/** The user has a personal server: open it. */
object ShowTorreRia

/** The user has no personal server: show what it offers. */
object ShowTorreRiaPromo
