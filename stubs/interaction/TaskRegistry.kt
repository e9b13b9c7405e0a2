// Stand in for R8-renamed Compose interaction internals that SwitchLambda's kinds 6 and 9 call; called members only.
package interaction

/** The pending tasks and requests still attached; detach drops one. */
class TaskRegistry {
    val attached = mutableListOf<Any>()

    fun detach(task: PendingTask) = attached.remove(task)

    fun detach(request: PendingRequest) = attached.remove(request)
}

class PendingTask

class PendingRequest
