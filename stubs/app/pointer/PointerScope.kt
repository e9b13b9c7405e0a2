// Stand for Compose's pointer-input scope and event pass under renamed names: the real types.
package app.pointer

typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
