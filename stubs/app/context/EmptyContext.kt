// Stand-in for an R8-renamed name of Kotlin's EmptyCoroutineContext: INSTANCE is the real one.
package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContext {
    @JvmField
    val INSTANCE: CoroutineContext = EmptyCoroutineContext
}
