// Stands for Compose UI's FocusRequester under its R8 name: the real class.
package B0

typealias w_2 = androidx.compose.ui.focus.FocusRequester
