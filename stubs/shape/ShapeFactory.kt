// Stands for Compose foundation's RoundedCornerShape factories under a readable rename: rounded(radius) rounds
// all corners, roundedCorners(topStart, topEnd, bottomEnd, bottomStart, defaults) each its own (in dp).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ShapeFactory {
    @JvmStatic
    fun rounded(radius: Float): CornerShape = CornerShape(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): CornerShape =
        CornerShape(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}
