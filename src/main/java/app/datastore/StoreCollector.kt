/*
 * Streams a Store's values to a collector: the current state first, then later states from the
 * cache until a terminal state, while counted as an active collector.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

internal class StoreCollector<T>(private val store: Store<T>) {
    /**
     * Equal states are dropped only until the first differing one; after that, equal values pass
     * through. onCompletion runs on normal end, error or cancellation, pairing each increment with
     * a decrement.
     */
    suspend fun collect(collector: FlowCollector<T>) {
        val initial = withContext(store.scope.coroutineContext) { store.readState() }
        // A read error is rethrown, and the terminal state ends collection with nothing emitted.
        when (initial) {
            is RegisterConnectionContinuation -> collector.emit(initial.value)
            is DataStoreBug -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is ReadError -> throw initial.error
            is SaveSuccessfulTimeoutDisconnectionTimeContinuation -> return
        }
        // Follow later states from the cache, skipping the one already emitted
        collector.emitAll(
            store.stateCache.flow
                .onStart { store.incrementCollectors() }
                .takeWhile { it !is SaveSuccessfulTimeoutDisconnectionTimeContinuation }
                .dropWhile { it == initial }
                .map { state ->
                    if (state is ReadError) throw state.error
                    (state as RegisterConnectionContinuation).value
                }
                .onCompletion { store.decrementCollectors() }
        )
    }
}
