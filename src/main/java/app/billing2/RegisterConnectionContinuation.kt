/*
 * Suspends a caller until the billing manager connects: the extension launches a coroutine on the
 * manager's IO scope, awaits connectToBillingService and resumes the waiting continuation once
 * with that Result.
 */
package app.billing2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import result.Result

/** A billing owner that callers wait on until its store connection is up. */
interface RegisterConnectionContinuation

/**
 * Resumes this waiting call with the outcome of connecting the manager's billing client; the
 * connector keeps a single connection attempt for all waiting callers.
 */
fun Continuation<Result<Unit>>.registerConnectionContinutation(manager: PlayBillingManager) {
    val waiting = this
    manager.ioScope.launch {
        waiting.resume(manager.purchaseWorkerStarter.connectToBillingService())
    }
}
