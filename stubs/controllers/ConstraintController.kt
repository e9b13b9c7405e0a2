// Stand-ins for WorkManager's constraint controller and tracker (androidx.work.impl.constraints), whose tracker, lock
// and listeners are private, as the R8-inlined removeListener of DispatchingThunk (kind 5) reads them; called members
// only. ConstraintCallback is WorkManager's real ConstraintListener.
package controllers

interface ConstraintController {
    val tracker: ConstraintTracker
}

interface ConstraintTracker {
    val lock: Any

    val listeners: MutableSet<ConstraintCallback>

    fun stopTracking()
}

typealias ConstraintCallback = androidx.work.impl.constraints.ConstraintListener<Any?>
