// R8-renamed members of Compose UI's Offset and IntSize as DispatchFunction reads them: a_5 and a are the packed
// values, handed on to the real ones.
package app.dispatch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

val Offset.a_5: Long
    get() = packedValue

val IntSize.a: Long
    get() = packedValue
