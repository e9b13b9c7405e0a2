// Stand-in for WorkManager's shared network callback (androidx.work.impl.constraints.SharedNetworkCallback, private to
// WorkManager) under its R8 name, as the unregister body of DispatchingThunk (kind 4) reads it: its lock, listeners,
// the callback and its cached state; and listen, as DispatchTask (kind 4) calls it, the real WorkConstraintsTracker
// listen (androidx.work.impl.constraints), merged under the same name. Called members only.
package app.work

import android.net.ConnectivityManager
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen as trackerListen
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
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

    @JvmStatic
    fun listen(
        tracker: WorkConstraintsTracker,
        spec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        listener: OnConstraintsStateChangedListener,
    ): Job = tracker.trackerListen(spec, dispatcher, listener)
}
