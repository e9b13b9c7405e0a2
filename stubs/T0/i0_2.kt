// Stands for Compose UI's SubcomposeLayoutState under its R8 name.
package T0

typealias i0_2 = androidx.compose.ui.layout.SubcomposeLayoutState
