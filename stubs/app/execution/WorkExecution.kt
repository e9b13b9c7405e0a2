// Stand-ins for renamed names that only SwitchTask (kind 6) uses: an executor that runs a request under an id and
// reports to a callback. Nothing in the tree implements them; called members only.
package app.execution

interface WorkRequest

interface WorkCallback

interface WorkExecutor {
    fun execute(id: String, request: WorkRequest, callback: WorkCallback)
}
