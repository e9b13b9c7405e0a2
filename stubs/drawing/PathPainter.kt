// Stands for Compose ui's DrawScope.drawPath(path, brush, ...) default-argument entry under an R8 rename:
// drawOutline(scope, path, brush, alpha, style, mask), the set bits of mask leaving those arguments at their defaults.
package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object PathPainter {
    @JvmStatic
    fun drawOutline(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0) Fill else style ?: Fill)
}
