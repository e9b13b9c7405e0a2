// Stands for Compose UI's Alignment companion under its R8 name: b is Alignment.TopStart, d Alignment.TopEnd,
// f Alignment.Center, i Alignment.BottomCenter, k Alignment.CenterVertically, l Alignment.Top, m Alignment.Start,
// n Alignment.CenterHorizontally.
package w0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val b: Alignment = Alignment.TopStart

    @JvmField
    val d: Alignment = Alignment.TopEnd

    @JvmField
    val i: Alignment = Alignment.BottomCenter

    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val l: Alignment.Vertical = Alignment.Top

    @JvmField
    val f: Alignment = Alignment.Center

    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
