// Stands for Compose UI's graphics Canvas under its R8 name.
package D0

typealias q_2 = androidx.compose.ui.graphics.Canvas
