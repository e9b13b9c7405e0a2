/*
 * Links three edges of the scoped item: scope.e is tied to the anchor's f with margin, and scope.d
 * and scope.f are tied to the parent's c and e with no margin. kind is stored, and invoke does not
 * read it.
 */
package app.layout

import x1.c_2
import x1.e_2
import x1.g_2

/**
 * Constraint block (R8-merged; [kind] names the block, kinds 9 to 11 place one item each the same way): the top
 * hangs [margin] below the bottom of [anchor], centered between the parent's start and end.
 */
class AnchoredMarginConstraint(private val anchor: g_2, private val margin: Float, private val kind: Int) :
    (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        e_2.a(scope.e, anchor.f, margin, 0)
        e_2.b(scope.d, parent.c, 0.0f, 6)
        e_2.b(scope.f, parent.e, 0.0f, 6)
    }
}
