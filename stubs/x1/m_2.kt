// Stands for constraintlayout-compose's DimensionDescription under its R8 name: m_2(description) is the library's
// dimension of that description ("wrap" is Dimension.wrapContent).
package x1

import androidx.constraintlayout.compose.Dimension

fun m_2(description: String): Dimension = o0.c_2.described(description)
