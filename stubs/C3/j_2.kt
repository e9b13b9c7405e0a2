// Stand-in for WorkManager's WorkConstraintsTracker under its R8 name: track combines its controllers' flows
// (each says whether its constraint is met); the work spec's constraints are met while all are.
package C3

import N4.q_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class j_2(@JvmField val controllers: List<Flow<Boolean>>) {
    /**
     * Ignores spec; WorkManager tracks only the spec's constraints.
     */
    fun track(spec: q_2): Flow<Boolean> = combine(controllers) { met -> met.all { it } }.distinctUntilChanged()
}
