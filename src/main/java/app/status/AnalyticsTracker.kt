package app.status

/** Where the VPN session is; a disconnect is expected only while connecting or connected. */
enum class ConnectionState { DISCONNECTED, PRE_CONNECTING, CONNECTING, CONNECTED, DISCONNECTING }

/** Keeps the VPN session state that the connection controller reports its steps to. */
interface AnalyticsTracker {
    val state: ConnectionState

    fun onConnectionSucceeded()

    fun onConnectionFailed()

    fun onDisconnectionStarted()

    fun onDisconnectFinished()
}
