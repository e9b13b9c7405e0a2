package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import flows.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while this activity is started. */
fun <T> LifecycleOwner.collectFlowAndStateWhileActivityStarted(flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWithLifecycle(this, flow, block)

/** Collects [flow] while [owner] is started. */
fun <T> observeFlow(owner: LifecycleOwner, flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWithLifecycle(owner, flow, block)

/** Observes [liveData] for [owner]'s lifecycle. */
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) =
    liveData.observe(owner, block)
