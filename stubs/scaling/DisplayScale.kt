// Stand-ins for Compose's LinearFontScaleConverter and DensityWithConverter under renamed names (both internal to the library).
package scaling

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

class LinearFontScale(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}

class DisplayScale(val density: Float, val fontScale: Float, val converter: FontScaleConverter)
