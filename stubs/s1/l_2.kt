// Stands for Compose UI's IntSize (androidx.compose.ui.unit) under its R8 name: l_2(packed) is the IntSize whose
// width is the high 32 bits and height the low 32 bits.
package s1

typealias l_2 = androidx.compose.ui.unit.IntSize
