package app.support

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints that pin an item to all four edges of its parent
 * and let its width wrap its content.
 */
internal val WrapContentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)

    width = Dimension.wrapContent
}
