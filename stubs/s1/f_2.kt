// Stands for the Compose unit library's Dp under its R8 name: f_2(value) is value.dp.
package s1

import androidx.compose.ui.unit.Dp

fun f_2(value: Float): Dp = Dp(value)
