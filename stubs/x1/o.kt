// Stand-in for constraintlayout-compose's Measurer under its R8 name: e(scope, measurables, placements) places each
// measured placeable at the offset the layout found for it.
package x1

import T0.a0_2
import T0.b0_2

open class o {
    fun e(scope: a0_2, measurables: List<Any>, placements: LinkedHashMap<Any, Any>) {
        for (measurable in measurables) {
            val offset = placements[measurable] as? Long ?: continue
            if (measurable is b0_2) a0_2.i(scope, measurable, offset)
        }
    }
}
