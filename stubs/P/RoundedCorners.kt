// Stand-ins for Compose foundation's corner shapes under their R8 names: b_2 is a corner size in dp, d_2 a
// RoundedCornerShape, and e_2.a(dp) makes one with all four corners of that size.
package P

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class b_2(@JvmField val a: Float) : CornerSize by CornerSize(a.dp)

class d_2(corner: CornerSize) : Shape by RoundedCornerShape(corner)

object e_2 {
    @JvmStatic
    fun a(size: Float): d_2 = d_2(b_2(size))
}
