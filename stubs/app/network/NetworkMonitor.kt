// Stand-in for a network monitor under an R8 name, as DispatchTask (kinds 15 and 16) reads it when it stops
// listening: the connectivity manager its network callback is registered with, and the context its broadcast
// receiver is registered on. Called members only.
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager

class NetworkMonitor(@JvmField val context: Context) {
    @JvmField
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

abstract class NetworkReceiver : BroadcastReceiver()
