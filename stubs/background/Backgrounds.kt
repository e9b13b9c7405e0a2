// Stand-ins for Compose's background modifier node (internal to compose foundation) as DispatchingThunk (kind 1) reads
// it: its shape and the outline last made from it. LocalConsumerNode is Compose UI's real
// CompositionLocalConsumerModifierNode.
package background

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

interface ShapeBackgroundNode {
    val shape: Shape

    var outline: Outline?
}

typealias LocalConsumerNode = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
