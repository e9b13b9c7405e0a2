/*
 * Forwards every network callback to a producer channel as a freshly computed
 * NetworkMonitor.checkNetworkState result. It ignores the Network and capabilities arguments, so
 * each emission describes the whole current state rather than the one network that changed.
 */
package app.vpn.service

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

internal class NetworkStateCallback(
    private val monitor: NetworkMonitor,
    private val sender: ProducerScope<Any?>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.logger.log(monitor.tag, "networkCallback: onAvailable", null)
        // trySend never suspends the callback thread. If the channel is closed or has no room,
        // this state is dropped rather than queued.
        sender.trySend(NetworkMonitor.checkNetworkState(monitor))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.logger.log(monitor.tag, "networkCallback: onCapabilitiesChanged", null)
        sender.trySend(NetworkMonitor.checkNetworkState(monitor))
    }

    override fun onLost(network: Network) {
        monitor.logger.log(monitor.tag, "networkCallback: onLost", null)
        sender.trySend(NetworkMonitor.checkNetworkState(monitor))
    }

    override fun onUnavailable() {
        monitor.logger.log(monitor.tag, "networkCallback: onUnavailable", null)
        sender.trySend(NetworkMonitor.checkNetworkState(monitor))
    }
}
