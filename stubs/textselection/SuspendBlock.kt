// Stand-in for an R8-merged suspend lambda of Compose foundation that DispatchingThunk (kind 19) launches: its body
// runs the wrapped suspend block (a compiled `suspend () -> Unit`).
package textselection

import functions.SuspendFunction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class SuspendBlock(
    @JvmField val block: SuspendFunction,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (block as suspend () -> Any?).invoke()
    }
}
