// Stand-in for R8-renamed kotlinx.coroutines calls: scopeOf is CoroutineScope(context),
// defaultContext is Dispatchers.Default, launch is launch (mask bit 1 marks the context as
// defaulted, passed as null), handleException is handleCoroutineException; hands on to the real ones.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch

object CoroutineUtils {
    @JvmStatic
    fun defaultContext(): CoroutineContext = Dispatchers.Default

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * mask is ignored here: only a null context falls back to EmptyCoroutineContext, while start
     * is always used as passed.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start, block)

    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun handleException(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
