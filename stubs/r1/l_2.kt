// Stand-in for Compose text's TextDecoration under its R8 name: c is Underline; decoration the real one.
package r1

import androidx.compose.ui.text.style.TextDecoration

class l_2(@JvmField val decoration: TextDecoration) {
    companion object {
        @JvmField
        val c = l_2(TextDecoration.Underline)
    }
}
