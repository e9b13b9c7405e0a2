// Stands for Compose foundation's RoundedCornerShape under a readable rename; it draws as the real one.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

class CornerShape(shape: RoundedCornerShape) : Shape by shape
