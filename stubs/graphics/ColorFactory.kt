// Stands for Compose UI's Color(argb) factory (androidx.compose.ui.graphics.ColorKt) under a readable rename:
// ofLong and ofInt give the packed value of an ARGB color.
package graphics

object ColorFactory {
    @JvmStatic
    fun ofLong(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun ofInt(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
