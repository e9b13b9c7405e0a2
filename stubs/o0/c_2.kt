// Stands for an R8-merged constraintlayout-compose helper: p links a vertical anchor (linkTo, bit 2 of defaults
// leaving the margin at 0.dp) and gives the dimension of the description that follows it ("wrap" is
// Dimension.wrapContent); t sets the scope's width to a dimension and its height to a described one.
package o0

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

object c_2 {
    @JvmStatic
    fun p(
        anchor: VerticalAnchorable,
        target: ConstraintLayoutBaseScope.VerticalAnchor,
        margin: Float,
        defaults: Int,
        dimension: String,
    ): Dimension {
        anchor.linkTo(target, if (defaults and 2 != 0) 0.dp else margin.dp)
        return described(dimension)
    }

    @JvmStatic
    fun t(scope: x1.c_2, width: Dimension, height: String) {
        scope.scope.width = width
        scope.scope.height = described(height)
    }

    /** The library's dimension of that description. */
    @JvmStatic
    fun described(description: String): Dimension = when (description) {
        "wrap" -> Dimension.wrapContent
        "preferWrap" -> Dimension.preferredWrapContent
        "spread" -> Dimension.fillToConstraints
        "parent" -> Dimension.matchParent
        else -> throw IllegalArgumentException("Unknown dimension $description")
    }
}
