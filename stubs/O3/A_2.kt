// Stand-in for Navigation's NavController under its R8 name: b is its implementation, whose g() is the graph and
// f() the current back-stack entry (d its destination).
package O3

class A_2(@JvmField val b: Impl) {
    class Entry(@JvmField val d: w_2?)

    open class Impl(private val graph: y_2) {
        @JvmField
        var current: Entry? = null

        fun g(): y_2 = graph

        fun f(): Entry? = current
    }
}
