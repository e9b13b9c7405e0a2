// Stand-ins for R8-renamed members that DispatchTask calls on real library classes, handing on to the real ones:
// r0_2.y is Guava's Futures.getDone, a TaskExecutor's dispatcher its taskCoroutineDispatcher, and resumeDirect is
// kotlinx.coroutines' resumeUndispatched of a cancellable continuation on the given dispatcher, and a DiffResult's
// a its dispatchUpdatesTo.
package app.tasks2

import androidx.datastore.preferences.protobuf.r0_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

@Suppress("UnusedReceiverParameter")
fun r0_2.y(future: ListenableFuture<*>): Any? = Futures.getDone(future)

val TaskExecutor.dispatcher: CoroutineDispatcher
    get() = taskCoroutineDispatcher

@OptIn(ExperimentalCoroutinesApi::class)
fun CancellableContinuation<Any?>.resumeDirect(dispatcher: CoroutineDispatcher, value: Any?) =
    with(this) { dispatcher.resumeUndispatched(value) }

fun DiffUtil.DiffResult.a(callback: ListUpdateCallback) = dispatchUpdatesTo(callback)
