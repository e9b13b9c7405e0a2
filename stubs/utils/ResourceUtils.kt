// Stands for androidx.core's ColorUtils under a readable rename: getFraction is a color's relative luminance.
package utils

import androidx.core.graphics.ColorUtils

object ResourceUtils {
    @JvmStatic
    fun getFraction(color: Int): Double = ColorUtils.calculateLuminance(color)
}
