// Stand-in for an R8-renamed Kotlin intrinsic: intercepted is kotlin.coroutines.intrinsics' intercepted.
package app.intercept

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object ContinuationUtils {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
