// Stand-in for Compose foundation's internal LazySaveableStateHolder (SwitchLambda kinds 20-21): built from
// the parent registry, the restored values and the wrapped holder; it tracks the keys now composed.
package nodes

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class RestoredState(val registry: SaveableStateRegistry, val restored: Map<*, *>, val holder: SaveableStateHolder) {
    val registered = ComposedKeys()

    class ComposedKeys {
        val keys = mutableSetOf<Any?>()

        fun track(key: Any?) {
            keys.add(key)
        }
    }
}
