/*
 * One shared constraint lambda. Its four calls each pair one of the scope's members with one of
 * the members of scope.c, passing 0.0f and 2.
 */
package app.support

import x1.c_2
import x1.e_2

/** Constraint block of the splash logo: centered in the parent both ways. */
object LogoConstraints : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        e_2.a(scope.e, parent.d, 0.0f, 2)
        e_2.a(scope.g, parent.f, 0.0f, 2)
        e_2.b(scope.d, parent.c, 0.0f, 2)
        e_2.b(scope.f, parent.e, 0.0f, 2)
    }
}
