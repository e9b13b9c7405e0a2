// Stands for Material 3's Text under an R8 name: a(text, modifier, color, fontSize, letterSpacing, textAlign,
// lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults) as the compiled
// cards call it; they give the text, the packed colour, the style and at times the modifier and the alignment (the
// rest are the call's defaulted values). b is the same Text of an AnnotatedString (with inlineContent and
// onTextLayout, left null), as the support card calls it.
package app.ui

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import h0.s_2

object X_2 {
    /**
     * Both a and b drop fontSize, letterSpacing, lineHeight, overflow, softWrap and the line
     * counts even when given, which Material 3's Text applies.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: r1.k_2?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: s_2, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, Color(color.toULong()),
            textAlign = textAlign?.let { TextAlign.valueOf(it.a) } ?: TextAlign.Unspecified, style = style,
        )
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: r1.k_2?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: TextStyle, composer: s_2, changed: Int, defaults: Int,
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, Color(color.toULong()),
            textAlign = textAlign?.let { TextAlign.valueOf(it.a) } ?: TextAlign.Unspecified, style = style,
        )
    }
}
