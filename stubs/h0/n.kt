// Stands for the Compose runtime's Composer.Companion under its R8 name: `a` is Composer.Empty, the
// marker of a slot never written.
package h0

import androidx.compose.runtime.Composer

object n {
    @JvmField
    val a: Any = Composer.Empty
}
