package app.errors

import app.failure.AppFailure

/** The Xray core refused to start; message is the core's error text. */
data class XrayStartFailure(val message: String) : AppFailure

sealed class TunnelError : AppFailure {
    /** VpnService.Builder.establish() gave no interface (permission revoked or not prepared). */
    data object EstablishFailed : TunnelError()

    /** The TUN descriptor could not be closed. */
    data object CloseFailed : TunnelError()
}

sealed class ProxyFailure : AppFailure {
    /** The tunnel-to-SOCKS proxy could not start on the tunnel descriptor. */
    data object Blocked : ProxyFailure()
}

sealed class DisconnectFailure : AppFailure {
    /** The native stop calls did not finish within the disconnect timeout. */
    data object Timeout : DisconnectFailure()
}
