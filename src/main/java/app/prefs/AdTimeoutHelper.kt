/*
 * Two coroutine timing helpers: one pads a block to a minimum run time, and the other swaps a
 * timed-out block's result for a fallback.
 */
package app.prefs

import result.Result
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class AdTimeoutHelper {

    suspend fun <T> runWithMinDuration(minDuration: Long, block: suspend () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        val elapsed = System.currentTimeMillis() - start
        // For example, with a minimum of 2000 ms a block that took 500 ms waits another 1500 ms,
        // while one that took 3000 ms returns at once.
        if (elapsed < minDuration) delay(minDuration - elapsed)
        return result
    }

    suspend fun runWithTimeout(
        timeout: Long,
        block: suspend () -> Result<*>,
        onTimeout: () -> Result<*>,
    ): Result<*> {
        return try {
            withTimeout(timeout) { block() }
        } catch (e: TimeoutCancellationException) {
            onTimeout()
        }
    }

    /**
     * The class has no state, so these two instances behave the same.
     */
    companion object {
        @JvmField
        val timeout = AdTimeoutHelper()

        @JvmField
        val default = AdTimeoutHelper()
    }
}
