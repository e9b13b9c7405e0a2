// Stands for Compose foundation's RoundedCornerShape under a readable rename; it draws as the real one (the R8 name
// P.d_2 is the same shape).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

class CornerShape(shape: RoundedCornerShape) : P.d_2(shape)
