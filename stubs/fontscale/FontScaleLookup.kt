// Stands for Compose's FontScaleConverterFactory under a renamed name; it hands on to it.
package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object FontScaleLookup {
    @JvmStatic
    fun lookup(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
