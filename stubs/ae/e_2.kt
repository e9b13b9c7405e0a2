// Stands for kotlinx.coroutines' merge of flows under an R8 name: e_2(flows, context, capacity, overflow) is the
// flows merged (flowOn the context and buffered with the capacity and overflow).
package ae

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

@Suppress("UNCHECKED_CAST")
class e_2(flows: Iterable<Any?>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    h_2, Flow<Any?> by (flows as Iterable<Flow<Any?>>).merge().flowOn(context).buffer(capacity, overflow)
