// Stands for Compose's Offset under a renamed name; Position(offset) takes a pointer's position as it is.
package app.geometry

import androidx.compose.ui.geometry.Offset

typealias Position = Offset

fun Position(offset: Offset): Offset = offset
