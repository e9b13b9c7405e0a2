// Stand-ins for R8-renamed Compose snapshot internals that ServerListHandlers' default case creates snapshots with; called members only.
package snapshot

/** The snapshot ids a new snapshot treats as invalid. */
class InvalidIdSet

/** Snapshot ids, drawn under the lock. */
object SnapshotIds {
    @JvmField val lock = Any()
    @JvmField var nextId = 1L
}

class WritableSnapshot(
    val id: Long,
    val invalid: InvalidIdSet,
    val readObserver: ((Any?) -> Any?)?,
    val writeObserver: ((Any?) -> Any?)?,
)
