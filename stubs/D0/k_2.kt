// Stands for Compose UI's BlendModeColorFilter under its R8 name: k_2(color, blendMode) is
// ColorFilter.tint(Color(color), blendMode), the blend mode given by its number (5 is SrcIn).
package D0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Only 0 to 13 map; higher numbers throw, though Compose defines more.
 */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate,
)

fun k_2(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), blendModes[blendMode])
