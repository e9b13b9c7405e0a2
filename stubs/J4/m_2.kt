// Stands for kotlinx.coroutines' flow { } builder under an R8 name: m_2(block) is flow(block), seen as ae.h_2.
package J4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun m_2(block: suspend (FlowCollector<Any?>) -> Unit): ae.h_2 =
    object : ae.h_2, Flow<Any?> by flow({ block(this) }) {}
