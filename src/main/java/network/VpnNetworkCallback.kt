/*
 * Forwards ConnectivityManager callbacks to the VPN service's underlying-network setting, one
 * network at a time.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.VpnService

/** Keeps the running tunnel on the device's network that is up, and off one that is lost. */
class VpnNetworkCallback(private val service: VpnService) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        service.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onLost(network: Network) {
        // Null hands the choice back to the system's default network.
        service.setUnderlyingNetworks(null)
    }
}
