// Stand-in for a readable rename of Compose UI's Offset: the real one.
package geometry

typealias OffsetValue = androidx.compose.ui.geometry.Offset
