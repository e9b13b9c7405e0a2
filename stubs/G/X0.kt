// Compose foundation's Orientation under its R8 name (Vertical, Horizontal).
package G

typealias X0 = androidx.compose.foundation.gestures.Orientation
