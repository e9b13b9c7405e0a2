// Stand-in for the clickable node's R8-renamed suspend lambda that cancels a key press: emits
// PressInteraction.Cancel(press) to the node's interaction source.
package E

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class k_2(
    val node: q_2,
    val press: PressInteraction.Press,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.r?.emit(PressInteraction.Cancel(press))
    }
}
