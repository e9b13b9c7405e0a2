// Stand-in for Compose UI's NodeCoordinator under its R8 name (internal to the library): p is its layout node,
// I and H the canvas and parent layer of the layer being drawn, L whether the last layer drawing was skipped.
// LayoutNode stands for the layout node (H() is isPlaced; owner is the Owner it is attached to).
package V0

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.Canvas

open class g0_2(@JvmField val p: LayoutNode) {
    @JvmField
    var I: Canvas? = null

    @JvmField
    var H: GraphicsLayer? = null

    @JvmField
    var L: Boolean = false

    class LayoutNode(@JvmField val owner: p0_2?, @JvmField var placed: Boolean) {
        fun H(): Boolean = placed
    }
}
