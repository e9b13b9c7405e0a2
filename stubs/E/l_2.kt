// Stand-in for the clickable node's R8-renamed suspend lambda that ends a hover: emits HoverInteraction.Exit(hover)
// to the node's interaction source.
package E

import androidx.compose.foundation.interaction.HoverInteraction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class l_2(
    val node: q_2,
    val hover: HoverInteraction.Enter,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.r?.emit(HoverInteraction.Exit(hover))
    }
}
