// Stand-ins for Compose UI's internal layout-node draw scope as DispatchingThunk (kind 1) reads it (its canvas draw
// scope's size, its layout direction; it is the density), and NodeLocals, Compose UI's currentValueOf(local) of a
// CompositionLocalConsumerModifierNode (kind 2), which hands on to the real one.
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawScopeNode : Density {
    val canvasScope: CanvasScope

    val layoutDirection: LayoutDirection
}

interface CanvasScope {
    fun size(): Size
}

object NodeLocals {
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T =
        node.currentValueOf(local)
}
