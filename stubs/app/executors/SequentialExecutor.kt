// Stand-in for WorkManager's serial executor (androidx.work.impl.utils.SerialExecutorImpl, whose lock and
// scheduleNext are package-private) under its R8 name, as DispatchTask (kind 5, its task) reads it: the lock, and
// scheduleNext, which runs the next queued task. Called members only.
package app.executors

abstract class SequentialExecutor {
    @JvmField
    val lock = Any()

    abstract fun scheduleNext()
}
