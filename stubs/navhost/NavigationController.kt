// Stand-in for the Navigation library's NavController under a renamed name: the host's lifecycle state, the
// graph (null until set) and the back stack.
package navhost

import androidx.lifecycle.Lifecycle
import navigation.BackStackEntry

class NavigationController {
    var hostLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
    var graph: Any? = null
    val backStack = ArrayDeque<BackStackEntry>()
}
