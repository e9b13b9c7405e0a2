// Stands for Compose foundation's SelectionHandleInfoKey under its R8 name: c is the semantics key.
package b0

import androidx.compose.ui.semantics.SemanticsPropertyKey

object K_2 {
    @JvmField
    val c = SemanticsPropertyKey<J_2>("SelectionHandleInfo")
}
