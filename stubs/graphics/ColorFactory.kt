// Stands for Compose UI's Color(argb) factory (androidx.compose.ui.graphics.ColorKt) under a readable rename:
// ofLong and ofInt give the packed value of an ARGB color, toArgb the ARGB int of a packed value.
package graphics

import androidx.compose.ui.graphics.toArgb

object ColorFactory {
    @JvmStatic
    fun ofLong(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun ofInt(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun toArgb(value: Long): Int = androidx.compose.ui.graphics.Color(value.toULong()).toArgb()
}
