// Stand-in for an R8-renamed Compose UI platform class (internal to the library) that takes semantics nodes by
// index: h(index, node) stores one; i is its update signal, f(Unit) raising it.
package y0

class e_2 {
    @JvmField
    val nodes = HashMap<Int, d1.p_2>()

    @JvmField
    val i = Signal()

    fun h(index: Int, node: d1.p_2) {
        nodes[index] = node
    }

    class Signal {
        @JvmField
        var raised = 0

        fun f(value: Unit) {
            raised++
        }
    }
}
