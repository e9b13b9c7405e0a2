package app.session

import app.logging.Logger
import app.status.AnalyticsTracker
import app.status.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The VPN session state, kept for the whole app and published as a flow. */
class VpnSessionStateHolder(private val logger: Logger) : AnalyticsTracker {
    private val tag = VpnSessionStateHolder::class.java.simpleName
    private val mutableState = MutableStateFlow(ConnectionState.DISCONNECTED)

    val stateFlow: StateFlow<ConnectionState> = mutableState

    override val state: ConnectionState get() = mutableState.value

    override fun onConnectionSucceeded() = switchTo(ConnectionState.CONNECTED)

    override fun onConnectionFailed() = switchTo(ConnectionState.DISCONNECTED)

    override fun onDisconnectionStarted() = switchTo(ConnectionState.DISCONNECTING)

    override fun onDisconnectFinished() = switchTo(ConnectionState.DISCONNECTED)

    private fun switchTo(newState: ConnectionState) {
        logger.log(tag, "Switch SessionState: current=${mutableState.value}, new=$newState")
        mutableState.value = newState
    }
}
