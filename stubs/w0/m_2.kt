// Stands for Compose UI's Modifier companion (androidx.compose.ui.Modifier.Companion) under its R8
// name: `a` is the empty Modifier that chains start from.
package w0

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField
    val a: Modifier = Modifier
}
