/*
 * A single yes-or-no query about the app's own VPN session.
 */
package app.vpn.local

/** Answers whether this app's own VPN session is disconnected. */
interface LocalVpnChecker {
    fun isDisconnected(): Boolean
}
