// Stand-in for the listener of media's RequirementsWatcher under an R8 name: told when the unmet requirements change.
package listeners

interface StateListener {
    fun onStateChanged(watcher: Any, notMetRequirements: Int)
}
