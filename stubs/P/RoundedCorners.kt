// Stand-ins for Compose foundation's corner shapes under their R8 names: b_2 is a corner size in dp, d_2 a
// RoundedCornerShape (the theme's shapes, shape.CornerShape, are ones), and e_2.a(dp) makes one with all four corners
// of that size; e_2.a is CircleShape.
package P

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class b_2(@JvmField val a: Float) : CornerSize by CornerSize(a.dp)

open class d_2(shape: RoundedCornerShape) : Shape by shape {
    constructor(corner: CornerSize) : this(RoundedCornerShape(corner))
}

object e_2 {
    @JvmField
    val a: d_2 = d_2(CornerSize(50))

    @JvmStatic
    fun a(size: Float): d_2 = d_2(b_2(size))
}
