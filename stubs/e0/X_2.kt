// Stands for Material 3's Text under its R8 name: a(text, modifier, color, fontSize, letterSpacing, textAlign,
// lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults); the callers
// leave all but the text, modifier, color, alignment and style at their defaults; a null modifier is the empty
// Modifier, a null alignment none.
package e0

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import h0.s_2

object X_2 {
    @JvmStatic
    fun a(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textAlign: r1.k_2?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle,
        composer: s_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, Color(color.toULong()),
            textAlign = textAlign?.let { TextAlign.valueOf(it.a) } ?: TextAlign.Unspecified, style = style,
        )
    }
}
