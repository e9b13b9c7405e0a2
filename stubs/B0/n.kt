// Stands for Compose UI's FocusManager under its R8 name.
package B0

typealias n = androidx.compose.ui.focus.FocusManager
