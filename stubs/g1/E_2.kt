// Stand-in for Compose text's SpanStyle under its R8 name: its constructor with the defaults mask, as the compiled
// support card calls it (colour, font weight and text decoration given; bit 0 of defaults leaves the colour
// unspecified); style is the real SpanStyle.
package g1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

@Suppress("UNUSED_PARAMETER")
class E_2(
    color: Long, fontSize: Long, fontWeight: k1.t_2?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: r1.l_2?, shadow: Any?, defaults: Int,
) {
    /**
     * Here font size, background, shadow and the other arguments never reach the style.
     */
    @JvmField
    val style = SpanStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontWeight = fontWeight?.let { FontWeight(it.b) },
        textDecoration = textDecoration?.decoration,
    )
}
