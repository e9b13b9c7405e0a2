// Stands for Compose UI's Offset (androidx.compose.ui.geometry) under its R8 name: b_2(packed) is Offset(packed).
package C0

typealias b_2 = androidx.compose.ui.geometry.Offset
