/*
 * Starts constraint tracking: launchWorkConstraints builds a ConstraintsTrackingTask from the
 * receiver, spec and listener, hands it to B_2.B on the given dispatcher, and returns the Job.
 */
package app.work

import C3.j_2
import F4.C_2
import N4.q_2
import kotlinx.coroutines.Job
import Xd.B_2
import kotlinx.coroutines.CoroutineDispatcher

val TAG: String = C_2.f("WorkConstraintsTracker")

fun j_2.launchWorkConstraints(
    spec: q_2,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener,
): Job {
    return B_2.B(
        B_2.b(dispatcher),
        null,
        null,
        ConstraintsTrackingTask(this, spec, listener, null),
        3,
    )
}
