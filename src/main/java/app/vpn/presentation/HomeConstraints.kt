/*
 * Two constraint functions for the home layout. Each takes the constraint scope and applies
 * WrapConstraints or SpreadConstraints to its inner scope.
 */
package app.vpn.presentation

import x1.c_2
import x1.g_2

/** The home screen's top bar: pinned to the parent's top-start corner (WrapConstraints), in the compiled body's scope. */
class TopRefConstraint private constructor() : (c_2) -> Unit {
    override fun invoke(scope: c_2) = WrapConstraints(scope.scope)

    /**
     * One shared instance; the private constructor allows no other.
     */
    companion object {
        @JvmField
        val instance = TopRefConstraint()
    }
}

/**
 * Below [anchor], stretched between the parent's edges less [sideMargin] (SpreadConstraints), in the compiled
 * body's scope.
 */
class PaddedSpacingConstraint(
    val anchor: g_2,
    val topMargin: Float,
    val sideMargin: Float,
    val kind: Int,
) : (c_2) -> Unit {
    /**
     * Builds a new SpreadConstraints on every call and reads anchor.ref at that moment.
     */
    override fun invoke(scope: c_2) = SpreadConstraints(anchor.ref, topMargin, sideMargin, kind)(scope.scope)
}
