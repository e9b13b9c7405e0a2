// Stands for Material 3's CircularProgressIndicator under an R8 name: a(modifier, color, strokeWidth, trackColor,
// strokeCap, gapSize, composer, changed, defaults); the callers give only the color (bit 1 of defaults leaves the
// modifier empty).
package app.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import h0.s_2

object J_2 {
    /**
     * Ignores stroke, track, cap and gap; Material 3's defaults apply.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        composer: s_2,
        changed: Int,
        defaults: Int,
    ) = composer.call { CircularProgressIndicator(modifier ?: Modifier, color = Color(color.toULong())) }
}
