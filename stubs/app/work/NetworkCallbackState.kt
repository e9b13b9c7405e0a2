// Stand-in for WorkManager's shared network callback (androidx.work.impl.constraints.SharedNetworkCallback, private to
// WorkManager) under its R8 name, as the unregister body of DispatchingThunk (kind 4) reads it: its lock, listeners,
// the callback and its cached state. Called members only.
package app.work

import android.net.ConnectivityManager
import workconstraints.ConstraintListener

object ConstraintsTrackerUtils {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = ArrayList<ConstraintListener>()

    @JvmField
    val networkCallback = ConnectivityManager.NetworkCallback()

    @JvmField
    var callbackRegistered = false

    @JvmField
    var lastNetworkState: Any? = null

    @JvmField
    var connected = false
}
