// Stand-in for the Compose text library's TextLinkStyles under its R8 name: a link's style, then its focused, hovered
// and pressed styles (g1.E_2); styles is the real TextLinkStyles.
package g1

import androidx.compose.ui.text.TextLinkStyles

class K_2(style: E_2?, focusedStyle: E_2?, hoveredStyle: E_2?, pressedStyle: E_2?) {
    @JvmField
    val styles = TextLinkStyles(style?.style, focusedStyle?.style, hoveredStyle?.style, pressedStyle?.style)
}
