// Stand-in for Compose foundation's LazyListState under its R8 name, as its scroll callback reads it: h the scroll
// not yet consumed, d whether a scroll ran, f the measure result (f(result, lookahead, measured) applies one), b
// whether a lookahead happened, c the approach result, v the placement invalidator, h(delta, result) the prefetch
// notice, k the remeasurement, g() the layout info, c()/b() whether it can scroll backward/forward.
package M

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface u_2 {
    var h: Float
    var d: Boolean
    val f: State<Any?>
    val b: Boolean
    var c: o?
    val v: MutableState<Unit>
    val k: Remeasurement?

    fun c(): Boolean

    fun b(): Boolean

    fun f(result: o, lookahead: Boolean, measured: Boolean)

    fun h(delta: Float, result: o)

    fun g(): o

    /** Compose UI's Remeasurement: k() forces a new measure. */
    interface Remeasurement {
        fun k()
    }
}
