// Stands for Compose UI's Modifier under its R8 name.
package w0

typealias p_2 = androidx.compose.ui.Modifier
