// Stands for Compose foundation-layout's Arrangement under its R8 name: a is Arrangement.Start, c is
// Arrangement.Top, e Arrangement.Center.
package K

import androidx.compose.foundation.layout.Arrangement

object i_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}
