// Stand-in for the Compose runtime's Recomposer under its R8 name, for the merged glue that shuts it down: c is the
// state lock, d the runner job (e cancels it, i runs a handler once it completes), u the state (k(expected, new)
// sets it when it is still the expected one, or at once when expected is null), r the pending work continuation,
// e the close cause, h the states changed since the last recomposition, y() takes r.
package h0

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CancellationException

class y0_2(runnerJob: Job?) {
    @JvmField
    val c = Any()

    @JvmField
    var d: RunnerJob? = runnerJob?.let(::RunnerJob)

    @JvmField
    val u = StateHolder(s0_2.Inactive)

    @JvmField
    var r: Any? = null

    @JvmField
    var e: Throwable? = null

    @JvmField
    val h = z.H_2()

    /** Takes the pending work continuation to resume, if any. */
    fun y(): Any? = r.also { r = null }

    class RunnerJob(private val job: Job) {
        fun e(cause: CancellationException) = job.cancel(cause)

        fun i(handler: (Throwable?) -> Any?) = job.invokeOnCompletion { handler(it) }
    }

    class StateHolder(initial: s0_2) {
        private val state = MutableStateFlow(initial)

        val value: s0_2
            get() = state.value

        fun k(expected: s0_2?, update: s0_2): Boolean {
            if (expected == null) {
                state.value = update
                return true
            }
            return state.compareAndSet(expected, update)
        }
    }
}
