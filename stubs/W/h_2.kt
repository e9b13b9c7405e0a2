// Stand-in for the context-menu gesture node's R8-renamed suspend lambda: shows the context menu for the clicked
// position through the provider read from the composition.
package W

import X.f_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class h_2(
    val node: i_2,
    val position: Long,
    val provider: f_2,
    val data: g_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        provider.a(data)
    }
}
