// Stand-in for an R8-renamed Compose scroll state: a the offset, b the largest offset.
package Q

import h0.FloatState

interface A0_2 {
    val a: FloatState
    val b: FloatState
}
