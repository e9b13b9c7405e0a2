/*
 * Differs from AnchoredMarginConstraint only in tying scope.e to the parent's own d rather than to
 * an anchor; kind is stored and not read.
 */
package app.layout

import x1.c_2
import x1.e_2

/**
 * Constraint block (R8-merged; [kind] names the block, only kind 2 is used): the top hangs [margin] below the
 * parent's top, centered between the parent's start and end.
 */
class MarginConstraint(private val margin: Float, private val kind: Int) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        e_2.a(scope.e, parent.d, margin, 0)
        e_2.b(scope.d, parent.c, 0.0f, 6)
        e_2.b(scope.f, parent.e, 0.0f, 6)
    }
}
