// Stand-in for androidx core's continuation OutcomeReceiver: resumes the continuation with the result or the error.
package app.outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationReceiver<R>(private val continuation: Continuation<R>) : OutcomeReceiver<R, Exception> {
    /**
     * Unlike androidx core's receiver, this resumes again on every call.
     */
    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: Exception) = continuation.resumeWithException(error)
}
