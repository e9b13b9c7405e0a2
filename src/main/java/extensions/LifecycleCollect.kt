package extensions

import androidx.lifecycle.LifecycleOwner
import flows.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while this activity is started. */
fun <T> LifecycleOwner.collectFlowAndStateWhileActivityStarted(flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWithLifecycle(this, flow, block)
