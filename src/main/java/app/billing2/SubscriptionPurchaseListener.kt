/*
 * A one-shot listener for a subscription purchase. On its update it logs the result and removes
 * itself from updatesSource.listeners. It then resumes the waiting coroutine with a Result built
 * from the billing result by r0_2.E.
 */
package app.billing2

import androidx.datastore.preferences.protobuf.r0_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import result.Result

class SubscriptionPurchaseListener(
    private val repository: PlayBillingManager,
    private val continuation: Continuation<Result<Unit>>,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        with(repository) {
            logger.log(logTag, "purchaseSubscription: onPurchasesUpdated - billingResult=${r0_2.K(billingResult)}, purchases=${purchases?.let { r0_2.I(it) }}", null)

            // Locks the listener collection itself, so this removal cannot interleave with other
            // code that locks the same collection.
            synchronized(updatesSource.listeners) {
                updatesSource.listeners.remove(this@SubscriptionPurchaseListener)
            }


            // A continuation may be resumed only once. Removing the listener first keeps later
            // updates from reaching it through that collection.
            continuation.resume(r0_2.E(billingResult))
        }
    }
}
