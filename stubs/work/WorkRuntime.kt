// Stand-ins for R8-renamed WorkManager names (androidx.work) that DispatchingThunk (kinds 8 and 9) calls: WorkRuntime is
// the real WorkManagerImpl, WorkScheduler.schedule the real Schedulers.schedule (also for SwitchTask kind 2).
package work

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

typealias WorkRuntime = androidx.work.impl.WorkManagerImpl

object WorkScheduler {
    @JvmStatic
    fun schedule(configuration: Configuration, workDatabase: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, workDatabase, schedulers)

    /** The same, for a list that SwitchTask (kind 2) holds untyped: every element is a Scheduler. */
    @JvmStatic
    @JvmName("scheduleAll")
    fun schedule(configuration: Configuration, workDatabase: WorkDatabase, schedulers: List<*>) =
        Schedulers.schedule(configuration, workDatabase, schedulers.map { it as Scheduler })
}
