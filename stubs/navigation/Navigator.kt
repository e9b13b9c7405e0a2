// Stand-ins for the Navigation library's Navigator, NavigatorState and NavBackStackEntry under renamed names:
// the transitions in progress, an entry's id and lifecycle state, and its state holder, which takes the lower of
// the host's and the entry's state.
package navigation

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow

abstract class Navigator {
    private val state = NavigatorState()

    fun navigatorState(): NavigatorState = state
}

class NavigatorState {
    val transitions = Transitions()

    fun markTransitionComplete(entry: BackStackEntry) {
        transitions.flow.value = transitions.flow.value - entry
    }
}

class Transitions {
    val flow = MutableStateFlow<Set<BackStackEntry>>(emptySet())
}

class BackStackEntry(val id: String) {
    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
    val stateHolder = EntryStateHolder(this)
}

class EntryStateHolder(val entry: Any) {
    var hostLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
    var state: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    fun updateState() {
        state = minOf(hostLifecycleState, (entry as BackStackEntry).lifecycleState)
    }
}
