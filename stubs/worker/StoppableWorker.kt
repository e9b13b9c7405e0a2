// Stand-ins for R8-renamed WorkManager internals that ServerListHandlers' cases 3 and 6 call; called members only.
package worker

/** A worker that is told why it was stopped. */
interface StoppableWorker {
    fun stop(reason: Int)
}

/** Listeners kept in a list that is changed under the lock. */
class ListenerRegistry {
    @JvmField val lock = Any()
    @JvmField val listeners = ArrayList<Any?>()
}
