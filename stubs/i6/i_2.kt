// Stand-in for the R8-renamed transport-runtime WorkInitializer: b its event store, c the scheduler that a(context, attempt, force) schedules.
package i6

class i_2(@JvmField val b: j6.d_2, @JvmField val c: Scheduler) {
    fun interface Scheduler { fun a(context: c6.j_2, attempt: Int, force: Boolean) }
}
