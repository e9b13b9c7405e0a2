// Stand-in for an R8-merged task class of the shipped build (tasks.PostedTask), posted by InterstitialRunnable kind 2
// with kind 27 on an HTML creative's model: what that kind does inside the ad SDK does not show, so it does nothing.
package tasks

class PostedTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {}
}
