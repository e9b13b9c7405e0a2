// Stand-in for WorkManager's SystemJobScheduler statics under their R8 names: d(context, scheduler) the pending jobs
// of WorkManager's job service, c(scheduler, id) cancels one.
package I4

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.background.systemjob.safePendingJobs

object d_2 {
    @JvmStatic
    fun d(context: Context, scheduler: JobScheduler): List<JobInfo>? {
        val service = ComponentName(context, SystemJobService::class.java)
        return scheduler.safePendingJobs?.filter { it.service == service }
    }

    /**
     * This cancels without a guard, whereas WorkManager's cancelJobById catches and logs any
     * Throwable that cancel throws.
     */
    @JvmStatic
    fun c(scheduler: JobScheduler, id: Int) = scheduler.cancel(id)
}
