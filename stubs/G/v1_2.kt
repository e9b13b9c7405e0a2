// Stand-in for an R8-renamed Compose foundation scrolling node: v0() is the node's coroutine scope (Modifier.Node's
// coroutineScope, handed on to the real one).
package G

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

open class v1_2 : Modifier.Node() {
    fun v0(): CoroutineScope = coroutineScope
}
