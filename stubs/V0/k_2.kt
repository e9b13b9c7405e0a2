// Stands for Compose UI's CompositionLocalConsumerModifierNode helpers under their R8 name: h(node, local) is
// node.currentValueOf(local).
package V0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.currentValueOf(local as CompositionLocal<Any?>)

    /** DrawModifierNode.invalidateDraw for a node that draws. */
    @JvmStatic
    fun j(node: Any?) { (node as? androidx.compose.ui.node.DrawModifierNode)?.invalidateDraw() }
}
