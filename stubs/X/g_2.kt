// Stand-in for Compose foundation's composition local of the text context-menu provider under its R8 name: a is the
// local; with no provider given it holds null, and no menu is shown.
package X

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object g_2 {
    @JvmField
    val a: ProvidableCompositionLocal<f_2?> = compositionLocalOf { null }
}
