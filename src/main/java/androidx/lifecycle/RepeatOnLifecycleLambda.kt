package androidx.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Re-emits the values of this flow while [lifecycle] is at least in [minActiveState],
 * and closes the returned flow once that work is over.
 */
fun <T> Flow<T>.flowWithLifecycle(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Flow<T> = callbackFlow {
	lifecycle.repeatOnLifecycle(minActiveState) {
		this@flowWithLifecycle.collect {
			send(it)
		}
	}
	// repeatOnLifecycle returns only once the lifecycle is destroyed, so the flow closes then.
	close()
}
