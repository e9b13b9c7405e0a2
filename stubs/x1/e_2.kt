// Stands for constraintlayout-compose's anchor linking under its R8 name: a links a horizontal anchor (top,
// bottom), b a vertical one (start, end), each with linkTo(anchor, margin); bit 2 of defaults leaves the margin
// at 0.dp.
package x1

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object e_2 {
    @JvmStatic
    fun a(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchor.linkTo(target, if (defaults and 2 != 0) 0.dp else margin.dp)

    @JvmStatic
    fun b(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchor.linkTo(target, if (defaults and 2 != 0) 0.dp else margin.dp)
}
