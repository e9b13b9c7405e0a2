// Stands for Compose UI's CompositionLocalConsumerModifierNode helpers under their R8 name: h(node, local) is
// node.currentValueOf(local); z(node, block) is traverseDescendants.
package V0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.currentValueOf(local as CompositionLocal<Any?>)

    /** DrawModifierNode.invalidateDraw for a node that draws. */
    @JvmStatic
    fun j(node: Any?) { (node as? androidx.compose.ui.node.DrawModifierNode)?.invalidateDraw() }

    /** traverseDescendants: visits the descendants with the node's traverse key, depth first, until one cancels. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> z(node: T, block: (T) -> TraverseDescendantsAction) where T : w0.o, T : V0.C0_2 {
        fun visit(parent: w0.o): Boolean {
            for (child in parent.children) {
                val action = if (child is V0.C0_2 && child.h() == node.h()) block(child as T) else TraverseDescendantsAction.ContinueTraversal
                if (action == TraverseDescendantsAction.CancelTraversal) return false
                if (action == TraverseDescendantsAction.ContinueTraversal && !visit(child)) return false
            }
            return true
        }
        visit(node)
    }
}
