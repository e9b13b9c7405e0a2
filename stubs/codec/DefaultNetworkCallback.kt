// Stand-in for the default-network callback of media's RequirementsWatcher under an R8 name: a change of the
// network makes the watcher (Http1Codec kind 0) evaluate its requirements again.
package codec

import android.net.ConnectivityManager
import android.net.Network

class DefaultNetworkCallback(private val watcher: Http1Codec) : ConnectivityManager.NetworkCallback() {
    /**
     * Calls the watcher on the callback's own thread; media3's watcher posts the check to its
     * handler instead.
     */
    override fun onAvailable(network: Network) = watcher.onConfigChanged()

    override fun onLost(network: Network) = watcher.onConfigChanged()
}
