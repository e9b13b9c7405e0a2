// SuspendLambda, CoroutineSingletons and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend lambda of arity 2 that reaches the cache store through owner, awaits fetchSecondary
 * once and finishes with Unit.
 */
internal class SecondaryFetchCoroutine(
    val owner: SettingsViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet started; 1 means fetchSecondary was called, so the next resume only checks
     * its result.
     */
    var label: Int = 0

    /**
     * Builds a fresh copy tied to the same owner, so label restarts at 0 for each start; the value
     * argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SecondaryFetchCoroutine(owner, completion as Continuation<Any?>)
    }

    /**
     * Starting through invoke also goes through create, so the label of this instance itself never
     * advances.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SecondaryFetchCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Advanced to 1 before fetchSecondary runs, because that call may resume this
                // object later and must not trigger a second fetch.
                label = 1
                val fetch = owner.appServicesProvider.cacheStore.fetchSecondary(this)
                // When fetchSecondary finishes without suspending, control falls through and Unit
                // is returned at once.
                if (fetch === suspended) return suspended
            }
            1 -> {
                // Rethrows a failure delivered by fetchSecondary when it resumes this
                // continuation.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
