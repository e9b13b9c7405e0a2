// Stand-ins for R8-renamed Room runtime internals that RoomDatabase.close() walks (ViewActionHandler kind 12):
// the database's scope, its invalidation tracker's multi-instance client and the connection pool.
// Called members only; the app's database is the real androidx.room.RoomDatabase.
package app.db

import android.content.Context
import android.content.ServiceConnection
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

interface Database {
    val coroutineScope: CoroutineScope
    val invalidationTracker: InvalidationTracker
    val connectionManager: ConnectionManager
}

interface InvalidationTracker {
    val multiInstanceClient: MultiInstanceClient?
}

interface MultiInstanceClient {
    val stopped: AtomicBoolean
    val registry: ObserverRegistry
    val observer: Any
    val service: InvalidationService?
    val callback: Any
    val clientId: Int
    val context: Context
    val serviceConnection: ServiceConnection
}

interface InvalidationService {
    fun unregisterCallback(callback: Any, clientId: Int)
}

interface ObserverRegistry {
    val lock: Lock
    val observers: MutableMap<Any, ObserverWrapper>
    val triggers: TableTriggers
}

interface ObserverWrapper {
    val tableIds: IntArray
}

interface TableTriggers {
    val tableStates: TableStates

    suspend fun refresh()
}

interface TableStates {
    fun onRemoved(tableIds: IntArray): Boolean
}

/** Refreshes the registry's table triggers. */
class RefreshJob(val registry: ObserverRegistry, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = registry.triggers.refresh()
}

interface ConnectionManager {
    val connectionPool: ConnectionPool
}

interface ConnectionPool {
    fun close()
}
