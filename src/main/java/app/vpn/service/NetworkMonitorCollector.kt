/*
 * Runs as the producer body of a channel-backed flow. It registers a NetworkStateCallback that
 * pushes fresh states into the same sender and emits the current state once. It then suspends
 * until the consumer closes the channel, and unregisters the callback at that point.
 */
package app.vpn.service

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class NetworkMonitorCollector(
    private val monitor: NetworkMonitor
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(sender: ProducerScope<Any?>) = collect(sender)

    suspend fun collect(sender: ProducerScope<Any?>) {
        val callback = NetworkStateCallback(monitor, sender)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // A failed registration, or a null connectivityManager value, is only logged or skipped.
        // The initial state is still sent, but no later changes arrive.
        try {
            monitor.logger.log(monitor.tag, "networkCallback: registering networkCallback", null)
            monitor.connectivityManager.value?.registerNetworkCallback(request, callback)
        } catch (exp: Exception) {
            monitor.logger.logError(monitor.tag, "networkCallback: registering network callback failed", exp)
        }

        sender.trySend(NetworkMonitor.checkNetworkState(monitor))

        sender.awaitClose {
            monitor.connectivityManager.value?.unregisterNetworkCallback(callback)
        }
    }
}
