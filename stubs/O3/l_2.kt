// Stand-in for an R8-merged Navigation lambda class: kind 4 gives a destination's parent graph.
package O3

class l_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> (p1 as w_2).parent
        else -> throw IllegalStateException("no body for kind $kind")
    }
}
