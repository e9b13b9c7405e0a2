// Stands for Compose UI's LayoutDirection under its R8 name.
package s1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
