/*
 * Stateless shared constraint block pinning an element to the parent's top-start corner, without
 * margins, sized to its own content.
 */
package app.vpn.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapConstraints : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top)
            scope.start.linkTo(scope.parent.start)
            scope.width = Dimension.wrapContent
            scope.height = Dimension.wrapContent
        }
    }
