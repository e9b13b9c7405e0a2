// Stands for Compose animation's CubicBezierEasing under its R8 name: the curve through (x1, y1) and (x2, y2).
package C

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

class r_2(x1: Float, y1: Float, x2: Float, y2: Float) : Easing by CubicBezierEasing(x1, y1, x2, y2)
