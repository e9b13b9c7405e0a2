// Stand-in for Compose foundation's clickable node (AbstractClickableNode) under its R8 name, called members only:
// r its interaction source, D the presses started by keys, F the hover interaction, v0() its coroutine scope,
// R0() sets up the indication, S0() invalidates the node's semantics.
package E

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

abstract class q_2 : Modifier.Node() {
    @JvmField
    var r: MutableInteractionSource? = null

    @JvmField
    val D = KeyPressMap()

    @JvmField
    var F: HoverInteraction.Enter? = null

    fun v0(): CoroutineScope = coroutineScope

    abstract fun R0()

    abstract fun S0()
}
