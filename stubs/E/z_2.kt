// Stands for Compose foundation's Image(painter) under its R8 name: c(painter, modifier, contentDescription,
// contentScale, alpha, colorFilter, composer, changed, defaults); bit 32 of defaults leaves alpha at its default,
// bit 64 the color filter at none; a null modifier or content scale takes the default. r(width, radius) is a packed corner radius shrunk by width (not below zero).
// f(modifier, color, shape) is Modifier.background(color, shape) with a packed colour, g(modifier, width, color, shape)
// Modifier.border(width dp, color, shape); p(composer) is rememberScrollState(), s(modifier, state) Modifier.verticalScroll.
package E

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import h0.s_2

object z_2 {
    @JvmStatic
    fun c(
        painter: Painter,
        modifier: Modifier?,
        contentDescription: String?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: s_2,
        changed: Int,
        defaults: Int,
    ) = composer.call {
        Image(
            painter,
            contentDescription,
            modifier ?: Modifier,
            contentScale = contentScale ?: ContentScale.Fit,
            alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter,
        )
    }

    @JvmStatic
    fun r(width: Float, radius: Long): Long =
        (Math.max(0f, Float.fromBits((radius shr 32).toInt()) - width).toRawBits().toLong() shl 32) or
            (Math.max(0f, Float.fromBits(radius.toInt()) - width).toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun p(composer: s_2): ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun s(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
