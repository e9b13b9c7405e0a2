// Stands for Compose UI's LayoutCoordinates under its R8 name: U(packed offset) is localToWindow, i() the size,
// both as packed longs (x or width in the high 32 bits); hands on to the real coordinates it wraps.
package T0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class u_2(@JvmField val coordinates: LayoutCoordinates) {
    fun U(relative: Long): Long = coordinates.localToWindow(Offset(relative)).packedValue

    fun i(): Long = coordinates.size.packedValue
}
