// R8's static forms of Compose Offset's operators on packed values, handed on to the real Offset: e plus, d minus, c distance, f times.
package C0

import androidx.compose.ui.geometry.Offset

fun Offset.Companion.e(a: Long, b: Long) = (Offset(a) + Offset(b)).packedValue
fun Offset.Companion.d(a: Long, b: Long) = (Offset(a) - Offset(b)).packedValue
fun Offset.Companion.c(a: Long) = Offset(a).getDistance()
fun Offset.Companion.f(factor: Float, a: Long) = (Offset(a) * factor).packedValue
