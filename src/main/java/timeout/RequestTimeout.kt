/*
 * Wraps a store call in a time limit. At the limit the block is cancelled and a NetworkError
 * failure is returned in its place.
 */
package timeout

import errors.BillingError
import kotlinx.coroutines.withTimeoutOrNull
import result.Failure
import result.Result

/** Cuts a store request off after a time; a request that takes longer fails like a network error. */
object RequestTimeout {
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend () -> Result<T>): Result<T> =
        withTimeoutOrNull(timeMillis) { block() } ?: Failure(BillingError.NetworkError)
}
