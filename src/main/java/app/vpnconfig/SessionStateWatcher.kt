/*
 * Reports this app's own VPN session as down only when the session state holder reads
 * DISCONNECTED; every other state counts as not disconnected.
 */
package app.vpnconfig

import app.session.PreConnectionState
import app.session.VpnSessionStateHolder
import app.vpn.local.LocalVpnChecker

/** Tells the ad managers whether this app's own VPN session is down, from the session state holder. */
class SessionStateWatcher(private val stateHolder: VpnSessionStateHolder) : LocalVpnChecker {
    override fun isDisconnected(): Boolean = stateHolder.state == PreConnectionState.DISCONNECTED
}
