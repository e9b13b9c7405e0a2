// Stand-in for an R8-renamed Compose foundation coroutine that scrolls a node by (x, y); the scroll itself is the
// library's and is not known here, so it does nothing.
package G

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class t1_2(
    @JvmField val owner: v1_2,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
