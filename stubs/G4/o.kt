// Stand-in for WorkManager's WorkContinuationImpl under its R8 name: b its WorkManager, f the ids of its work,
// b0(continuation) the ids of the work it waits for (prerequisitesFor).
package G4

/**
 * b0 returns the set given at construction, whereas WorkManager's prerequisitesFor gathers those
 * ids from the continuation's parents.
 */
class o(@JvmField val b: v_2, @JvmField val f: List<String>, private val prerequisites: Set<String>) {
    companion object {
        @JvmStatic
        fun b0(continuation: o): Set<String> = continuation.prerequisites
    }
}
