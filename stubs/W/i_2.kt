// Stand-in for Compose foundation's text context-menu gesture node under its R8 name, called members only: a
// Modifier.Node that reads composition locals; v0() is its coroutine scope.
package W

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.CoroutineScope

abstract class i_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    fun v0(): CoroutineScope = coroutineScope
}
