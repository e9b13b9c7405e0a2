// Stand-in for Compose text's TextStyle under its R8 name, called members only: d the default style, c its line
// height style. a(base, ..., lineHeightStyle, mask) is its copy; the other arguments keep the base's values here.
// On a real TextStyle (the app theme's), a(...) is its copy with the colour and the font weight, each given when its
// bit of mask (1, 4) is clear; with the font size and line height as TextUnits, also those (bits 2, 0x20000).
package g1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import r1.i_2

class M_2(@JvmField val c: i_2?) {
    companion object {
        @JvmField
        val d = M_2(null)

        @JvmStatic
        fun a(
            base: M_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
            textAlign: Int, lineHeight: Long, lineHeightStyle: i_2?, mask: Int,
        ): M_2 = M_2(lineHeightStyle ?: base.c)

        /**
         * fontStyle, fontFamily, textAlign and lineHeightStyle are ignored on this path, so the
         * copy keeps the base's values for them.
         */
        @JvmStatic
        fun a(
            base: TextStyle, color: Long, fontSize: Long, fontWeight: k1.t_2?, fontStyle: Any?, fontFamily: Any?,
            textAlign: Int, lineHeight: Long, lineHeightStyle: i_2?, mask: Int,
        ): TextStyle {
            val coloured = if (mask and 1 != 0) base else base.copy(color = Color(color.toULong()))
            return if (mask and 4 != 0 || fontWeight == null) coloured else coloured.copy(fontWeight = FontWeight(fontWeight.b))
        }

        @JvmStatic
        fun a(
            base: TextStyle, color: Long, fontSize: TextUnit, fontWeight: k1.t_2?, fontStyle: Any?, fontFamily: Any?,
            textAlign: Int, lineHeight: TextUnit, lineHeightStyle: i_2?, mask: Int,
        ): TextStyle = a(base, color, 0L, fontWeight, fontStyle, fontFamily, textAlign, 0L, lineHeightStyle, mask).copy(
            fontSize = if (mask and 2 != 0) base.fontSize else fontSize,
            lineHeight = if (mask and 0x20000 != 0) base.lineHeight else lineHeight,
        )
    }
}
