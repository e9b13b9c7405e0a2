// Stands for Compose UI's CompositionLocalConsumerModifierNode helpers under their R8 name: h(node, local) is
// node.currentValueOf(local).
package V0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.currentValueOf(local as CompositionLocal<Any?>)
}
