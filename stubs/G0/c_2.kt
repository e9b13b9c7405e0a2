// Stands for Compose UI's GraphicsLayer under its R8 name.
package G0

typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
