// Stands for Compose UI's Offset (androidx.compose.ui.geometry) under its R8 name: b_2(packed) is Offset(packed).
package C0

import androidx.compose.ui.geometry.Offset

fun b_2(packedValue: Long): Offset = Offset(packedValue)
