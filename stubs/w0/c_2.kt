// Stands for Compose UI's Alignment companion under its R8 name: k is Alignment.CenterVertically, f Alignment.Center,
// m Alignment.Start.
package w0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val f: Alignment = Alignment.Center

    @JvmField
    val m: Alignment.Horizontal = Alignment.Start
}
