// Stand-in for the CAS SDK's timeout scheduler under a readable rename: schedule(delayMs, kind, owner) keeps the
// timer last asked for (the screen ad's break timer is kind 3).
package timers

object TimeoutScheduler {
    @JvmField var last: Triple<Int, Int, Any>? = null

    fun schedule(delayMs: Int, kind: Int, owner: Any) {
        last = Triple(delayMs, kind, owner)
    }
}
