// Stand in for R8-renamed Compose effect internals that SwitchLambda's effect kinds glue together; called members only.
package effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** An effect holder: the entries registered with it, and whether it is active. */
class EffectHolder {
    val registry = Registry()
    val isActive = MutableStateFlow(false)

    class Registry {
        val entries = mutableListOf<EffectEntry>()

        fun register(entry: EffectEntry) = entries.add(entry)
    }
}

class EffectEntry

/** An effect tracker with the trackers nested in it. */
class EffectTracker {
    val children = mutableListOf<EffectTracker>()
}

/** The collect block launched for a tracker; it finishes when the scope it runs in is cancelled. */
class CollectBlock(val tracker: EffectTracker, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = kotlinx.coroutines.awaitCancellation()
}

/** An effect result with nothing to undo. */
class EmptyResult

class Subscription
