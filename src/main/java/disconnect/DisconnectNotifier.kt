/*
 * Lets callers ask for a disconnect without holding the VPN service itself.
 */
package disconnect

/** Asks the running VPN service to disconnect; byTimeout tells a free-plan timeout from the user. */
interface DisconnectNotifier {
    fun sendDisconnect(byTimeout: Boolean)
}
