// Stand-in for WorkManager's delayed work tracker (androidx.work.impl.background.greedy.DelayedWorkTracker, whose
// TAG and scheduler are package-private) under its R8 name, as DispatchTask (kind 2) reads it: its log tag and the
// scheduler it schedules the work with once the delay has passed. Called members only.
package app.scheduling

import androidx.work.Logger
import androidx.work.impl.Scheduler

class DelayedScheduler(@JvmField val scheduler: Scheduler) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("DelayedWorkTracker")
    }
}
