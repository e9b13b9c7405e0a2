// Stand-in for androidx.work.OneTimeWorkRequest.Builder under its R8 name: d is the work spec (its g the initial
// delay in ms), e the tags, f() builds the real OneTimeWorkRequest.
package F4

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

class F_2(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val d: Any = N4.q_2()

    @JvmField
    val e: MutableSet<String> = LinkedHashSet()

    /**
     * Only g and e carry over; WorkManager's builder keeps the whole spec.
     */
    fun f(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass).setInitialDelay((d as N4.q_2).g, TimeUnit.MILLISECONDS)
        e.forEach { builder.addTag(it) }
        return builder.build()
    }
}
