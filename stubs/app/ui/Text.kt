// Stands for Material's Text under a renamed name, as the compiled label calls it; it hands on to Compose's BasicText
// with the style and color (the other arguments are the compiled call's unspecified values).
package app.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composition.UiComposer

object Text {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        text: String, modifier: Modifier, color: Any?, fontSize: Long, letterSpacing: Long, fontStyle: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Unlike Material's Text, ignores LocalTextStyle, content colour and the size, spacing,
        // line and overflow arguments.
        val body: @Composable () -> Unit = { BasicText(text, modifier, style.copy(color = color as Color)) }
        (body as (Composer, Int) -> Unit)(composer.composer, 1)
    }
}
