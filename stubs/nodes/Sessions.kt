// Stand-ins for an R8-renamed library node that holds an open session and a waiter for its end
// (SwitchLambda kind 19 closes the one and completes the other).
package nodes

import kotlinx.coroutines.CompletableDeferred

class SessionNode {
    var session: AutoCloseable? = null
}

class SessionWaiter {
    var completion: CompletableDeferred<Unit>? = null
}
