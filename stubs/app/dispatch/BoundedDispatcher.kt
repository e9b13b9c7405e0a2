// Stand-ins for kotlinx.coroutines' limited-parallelism dispatcher (LimitedDispatcher, internal to kotlinx.coroutines)
// under its R8 name, as its worker (DispatchTask kind 10) reads it: the dispatcher it runs on and the next queued
// task; DispatchUtils hands on to that dispatcher's real isDispatchNeeded and dispatch. Called members only.
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

abstract class BoundedDispatcher(@JvmField val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    abstract fun nextTask(): Runnable?
}

object DispatchUtils {
    @JvmStatic
    fun shouldDispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext): Boolean =
        dispatcher.isDispatchNeeded(context)

    @JvmStatic
    fun dispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) =
        dispatcher.dispatch(context, block)
}
