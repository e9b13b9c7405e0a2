// Stand-in for the DataStore library's internal store (DataStoreImpl) and its states, as StoreCollector and
// NestedUpdateGuard read them: the current state, its cache flow and the count of active collectors.
package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

sealed class State<T>

/** Data: a value read. */
class RegisterConnectionContinuation<T>(val value: T) : State<T>()

/** UnInitialized. */
class DataStoreBug<T> : State<T>()

/** ReadException. */
class ReadError<T>(val error: Throwable) : State<T>()

/** Final: the store is closed. */
class SaveSuccessfulTimeoutDisconnectionTimeContinuation<T> : State<T>()

class StateCache<T> {
    val flow = MutableStateFlow<State<T>>(DataStoreBug())
}

class Store<T>(val scope: CoroutineScope) {
    val stateCache = StateCache<T>()

    var collectors = 0
        private set

    /**
     * Returns the cached state without reading storage, unlike DataStore's readState, which reads
     * the data.
     */
    suspend fun readState(): State<T> = stateCache.flow.value

    fun incrementCollectors() { collectors++ }

    fun decrementCollectors() { collectors-- }
}
