// Stand-in for WorkManager's JobScheduler helper under its R8 name: b(context) is WorkManager's own JobScheduler,
// the system's scheduler for WorkManager's namespace (API 34 and later).
package I4

import android.app.job.JobScheduler
import android.content.Context

object a_2 {
    @JvmStatic
    fun b(context: Context): JobScheduler =
        (context.getSystemService("jobscheduler") as JobScheduler).forNamespace("androidx.work.systemjobscheduler")
}
