// Stand-in for WorkManager's foreground dispatcher (androidx.work.impl.foreground.SystemForegroundDispatcher, whose
// fields are package-private) under its R8 name, as DispatchTask (kind 4) reads it when it starts tracking a
// foreground work's constraints: the work manager's processor with its lock and running workers, the dispatcher's
// lock, tracked specs and listener jobs, the constraints tracker and the task executor. Called members only; the
// processor's lock is private in the real Processor, so it is a plain interface here.
package app.foreground

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.Job

abstract class ForegroundDispatcher(
    @JvmField val workManager: WorkRuntime,
    @JvmField val taskExecutor: TaskExecutor,
    @JvmField val constraintsTracker: WorkConstraintsTracker,
) : OnConstraintsStateChangedListener {
    @JvmField
    val lock = Any()

    @JvmField
    val trackedSpecs = LinkedHashMap<WorkGenerationalId, WorkSpec>()

    @JvmField
    val jobs = HashMap<WorkGenerationalId, Job>()

    interface WorkRuntime {
        val processor: WorkProcessor
    }

    interface WorkProcessor {
        val lock: Any

        fun getRunningWorker(workId: String): RunningWorker?
    }

    interface RunningWorker {
        val spec: WorkSpec
    }
}
