/*
 * Connects the billing client for suspending callers, one caller at a time behind a mutex. A
 * client that is already ready yields Success at once. Otherwise the caller suspends until the
 * continuation handed to a_2, together with this connector, is resumed.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import result.Result
import result.Success

class BillingServiceConnector(
    private val logger: Logger,
    private val billingClient: BillingClient,
) {
    private val tag: String = BillingServiceConnector::class.java.simpleName

    private val mutex: Mutex = Mutex()

    suspend fun connectToBillingService(): Result<Unit> {
        // The lock is taken before the try, so the finally block only unlocks a mutex this call
        // holds.
        mutex.lock()
        return try {
            if (billingClient.isReady) {
                logger.log(tag, "connectToBillingService: billingClient is already ready", null)
                Success(Unit)
            } else {
                // The caller stays suspended here while still holding the mutex, so later callers
                // wait until this continuation is resumed.
                suspendCoroutine { continuation ->
                    billingClient.startConnection(
                        a_2(
                            this@BillingServiceConnector,
                            continuation,
                        )
                    )
                }
            }
        } finally {
            // Runs on success or exception, so the next waiting caller can proceed.
            mutex.unlock(null)
        }
    }
}
