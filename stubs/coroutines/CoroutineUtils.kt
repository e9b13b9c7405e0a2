// Stand-in for R8-renamed kotlinx.coroutines calls: scopeOf is CoroutineScope(context),
// defaultContext is Dispatchers.Default; hands on to the real ones.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CoroutineUtils {
    @JvmStatic
    fun defaultContext(): CoroutineContext = Dispatchers.Default

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
