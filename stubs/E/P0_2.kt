// Stand-in for an R8-renamed Compose modifier node that reads a composition local: A the value read, B the value
// built from it.
package E

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class P0_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField
    var A: v_2? = null

    @JvmField
    var B: u_2? = null
}
