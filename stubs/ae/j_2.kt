// Stand-in for an R8-merged class of kotlinx.coroutines.flow builders and operators; each member
// hands on to the real kotlinx function: h() is callbackFlow, l() is distinctUntilChanged, o() is first(predicate)
// (also called with its continuation, as compiled code calls it), g(flow, capacity) is buffer(capacity).
package ae

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.buffer

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object j_2 {
    private fun wrap(flow: Flow<Any?>): h_2 = object : h_2, Flow<Any?> by flow {}

    @JvmStatic
    fun h(block: suspend ProducerScope<Any?>.() -> Unit): h_2 = wrap(callbackFlow(block))

    @JvmStatic
    fun l(flow: Flow<Any?>): h_2 = wrap(flow.distinctUntilChanged())

    @JvmStatic
    suspend fun <T> o(flow: Flow<T>, predicate: (T) -> Boolean): T = flow.first { predicate(it) }

    @JvmStatic
    fun o(flow: Flow<Any?>, predicate: suspend (Any?) -> Any?, continuation: Continuation<Any?>): Any? =
        (suspend { flow.first { predicate(it) as Boolean } }).startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun g(flow: Flow<Any?>, capacity: Int): h_2 = wrap(flow.buffer(capacity))
}
