// Stands for Material 3's Text under its R8 name: a(text, modifier, color, fontSize, letterSpacing, textAlign,
// lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults), the same Text as
// app.ui.X_2.a, which draws it.
package e0

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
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
    ) = app.ui.X_2.a(
        text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        style, composer, changed, changed1, defaults,
    )
}
