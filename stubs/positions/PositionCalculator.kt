// Stand-in for an R8-renamed Compose name that DispatchingThunk (kind 14) asks for a position (a packed Offset) of
// layout coordinates; called members only.
package positions

import androidx.compose.ui.layout.LayoutCoordinates

interface PositionCalculator {
    fun positionOf(coordinates: LayoutCoordinates): Long
}
