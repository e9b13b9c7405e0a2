// Stands for an R8-renamed member of Compose UI's LayoutCoordinates that DataUtils.readRect calls: m(offset) maps an
// offset in the window (a corner of the window bounds) back into the node, the real windowToLocal.
package app.util3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.m(relativeToWindow: Offset): Offset = windowToLocal(relativeToWindow)
