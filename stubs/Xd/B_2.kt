// Stand-in for an R8-renamed name of kotlinx.coroutines' builders: B is launch (a null context or start takes the
// default; the mask of defaults is not needed), b makes a scope from a context, a makes a CancellationException with a cause. Hands on to the real
// kotlinx.coroutines.
package Xd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object B_2 {
    @JvmStatic
    fun B(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** CoroutineScope(context) */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun a(message: String, cause: Throwable?): CancellationException =
        CancellationException(message).apply { initCause(cause) }
}
