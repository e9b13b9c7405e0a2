// Stand-ins for WorkManager's constraints listener and its tracking coroutine (R8-renamed into app.work): the
// coroutine tells the listener each change of whether the spec's constraints are met; the continuation of the
// compiled constructor is not needed.
package app.work

import C3.j_2
import N4.q_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

interface ConstraintsListener {
    fun onConstraintsStateChanged(spec: q_2, met: Boolean)
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConstraintsTrackingTask(
    tracker: j_2,
    spec: q_2,
    listener: ConstraintsListener,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    tracker.track(spec).collect { listener.onConstraintsStateChanged(spec, it) }
}
