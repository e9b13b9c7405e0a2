package app.vpn.network

/** Answers whether any VPN, this app's or another's, carries the device's active network. */
interface GlobalVpnChecker {
    fun isGlobalVpnConnected(): Boolean
}
