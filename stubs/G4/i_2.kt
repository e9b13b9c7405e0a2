// Stand-in for WorkManager's Schedulers under its R8 name: b(configuration, database, schedulers) hands on to the
// real Schedulers.schedule.
package G4

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

object i_2 {
    @JvmStatic
    fun b(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database, schedulers)
}
