/*
 * Holds one delay length and suspends for it on request.
 */
package app.vpn.presentation

import kotlinx.coroutines.delay

/** The wait before ConditionalActionCoroutine runs its action: [delayMillis] milliseconds. */
class ProxyBinding(private val delayMillis: Long) {
    suspend fun awaitDelay() = delay(delayMillis)
}
