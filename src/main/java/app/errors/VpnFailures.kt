/*
 * Defines the failures a VPN start or stop can report, all of them ConfigFetchError. Each sealed
 * group derives message from toString, so a data object's message is its own name; for example,
 * TunnelError.EstablishFailed reports "EstablishFailed". Only XrayStartFailure carries free text,
 * which comes from the core.
 */
package app.errors

import errors.ConfigFetchError

/** The Xray core refused to start; message is the core's error text. */
data class XrayStartFailure(override val message: String) : ConfigFetchError

sealed class TunnelError : ConfigFetchError {
    override val message: String get() = toString()

    /** VpnService.Builder.establish() gave no interface (permission revoked or not prepared). */
    data object EstablishFailed : TunnelError()

    /** The TUN descriptor could not be closed. */
    data object CloseFailed : TunnelError()
}

sealed class ProxyFailure : ConfigFetchError {
    override val message: String get() = toString()

    /** The tunnel-to-SOCKS proxy could not start on the tunnel descriptor. */
    data object Blocked : ProxyFailure()
}

sealed class DisconnectFailure : ConfigFetchError {
    override val message: String get() = toString()

    /** The native stop calls did not finish within the disconnect timeout. */
    data object Timeout : DisconnectFailure()
}
