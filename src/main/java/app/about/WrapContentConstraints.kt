package app.about

import x1.c_2
import x1.e_2

/**
 * Stateless, so one shared instance can be remembered and reused across recompositions.
 */
object WrapContentConstraints : (c_2) -> Unit {
    override fun invoke(constrainScope: c_2) {
        with(constrainScope) {
            // Link three anchors to the parent, then apply the "wrap" dimension
            val parent = c
            e_2.a(e, parent.d, 0.0f, 6)
            e_2.b(d, parent.c, 0.0f, 6)
            // Sets both dimensions to wrap so the header keeps its content size.
            o0.c_2.t(constrainScope, o0.c_2.p(f, parent.e, 0.0f, 6, "wrap"), "wrap")
        }
    }
}
