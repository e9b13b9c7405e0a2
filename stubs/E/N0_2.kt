// Stand-in for Compose foundation's ScrollState under its R8 name: a the position, e the largest position, f the
// fraction of a pixel not yet applied.
package E

import h0.FloatState

interface N0_2 {
    val a: FloatState
    val e: FloatState
    var f: Float
}
