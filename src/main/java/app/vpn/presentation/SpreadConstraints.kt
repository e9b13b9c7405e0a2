/*
 * Constraint block placing an element below an anchor, stretched between the parent's edges.
 */
package app.vpn.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(
    val anchor: ConstrainedLayoutReference,
    val topMargin: Float,
    val sideMargin: Float,
    val kind: Int
) : (ConstrainScope) -> Unit {

    /**
     * Floats become dp here, e.g. topMargin 8f and sideMargin 16f put the element 8dp under the
     * anchor with 16dp each side; width fills that span, height follows content.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, topMargin.dp)
        scope.start.linkTo(scope.parent.start, sideMargin.dp)
        scope.end.linkTo(scope.parent.end, sideMargin.dp)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
