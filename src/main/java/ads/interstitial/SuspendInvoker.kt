/*
 * Holds a suspending block and runs it anew on each invoke call, returning its result.
 */
package ads.interstitial

class SuspendInvoker<T>(private val block: suspend () -> T) {
    suspend fun invoke(): T {
        return block()
    }
}
