/*
 * Is passed wherever a block over the layout scope c_2 is expected. Each invoke makes one call
 * with the anchor and the margin, then two calls with the parent taken from the scope and a zero
 * offset.
 */
package constraints

import x1.c_2
import x1.e_2
import x1.g_2

/**
 * Places the element [topMargin] dp below [anchor], centred between the parent's edges and sized to its
 * content. [kind] tells the home screen's sections apart (3 header, 4 body, 5 footer, 6 content).
 */
class SpacingConstraint(
    val anchor: g_2,
    val topMargin: Float,
    val kind: Int,
) : (c_2) -> Unit {

    override fun invoke(scope: c_2) {
        val parent = scope.c
        e_2.a(scope.e, anchor.f, topMargin, 0)
        e_2.b(scope.d, parent.c, 0.0f, 6)
        e_2.b(scope.f, parent.e, 0.0f, 6)
    }
}
