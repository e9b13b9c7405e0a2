// Stands for constraintlayout-compose's ConstrainScope around the real one, under its R8 names: c the parent,
// d start, e top, f end, g bottom.
package x1

import androidx.constraintlayout.compose.ConstrainScope

class c_2(@JvmField val scope: ConstrainScope) {
    @JvmField
    val c = g_2(scope.parent)

    @JvmField
    val d = scope.start

    @JvmField
    val e = scope.top

    @JvmField
    val f = scope.end

    @JvmField
    val g = scope.bottom
}
