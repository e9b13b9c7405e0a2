// SuspendLambda, CoroutineSingletons and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import app.di.RepositoryHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * A hand-written suspend lambda of arity 2 whose body calls fetchPrimary on the cache store once
 * and then completes with Unit.
 */
internal class PrimaryFetchCoroutine(
    val appServices: RepositoryHolder,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * The resume point: 0 before the first run, 1 after fetchPrimary has been called; any other
     * value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * The scope argument is ignored; each start gets a new instance with label 0 that shares
     * appServices and resumes completion when done.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PrimaryFetchCoroutine(appServices, completion as Continuation<Any?>)
    }

    /**
     * Throws ClassCastException unless p1 is a CoroutineScope and p2 a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PrimaryFetchCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The label is set before the call, so when fetchPrimary later resumes this
                // continuation, the next invokeSuspend enters branch 1 instead of fetching again.
                label = 1
                val fetch = appServices.cacheStore.fetchPrimary(this)
                if (fetch == suspended) return suspended
            }
            1 -> {
                // Rethrows any failure that fetchPrimary resumed with; the fetch's own value is
                // dropped and Unit is returned.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
