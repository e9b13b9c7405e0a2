/*
 * Takes purchase updates from the billing client and, on an OK response, merges each purchase into
 * the manager's stored purchase list on its IO scope. Each purchase is wrapped as a PurchaseItem.
 * Any earlier item with the same purchase token is dropped, the new item is appended, and the list
 * is saved with updatePurchases. An acknowledgement is then scheduled for that item.
 */
package app.billing2

import androidx.datastore.preferences.protobuf.r0_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch
import models.PurchaseItem

class PurchaseUpdateListener(
    private val repository: PlayBillingManager,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        with(repository) {
            // The work is launched so this callback returns at once, since handlePurchase
            // suspends.
            ioScope.launch {
                logger.log(logTag, "onPurchasesUpdated: billingResult=${r0_2.K(billingResult)}, purchases=${purchases?.let { r0_2.I(it) }}", null)
                // Any other response code, or a null purchase list, is only logged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null) {
                        for (purchase in purchases) {
                            handlePurchase(purchase)
                        }
                    }
                }
            }
        }
    }

    private suspend fun PlayBillingManager.handlePurchase(purchase: Purchase) {
        val purchaseItem = PurchaseItem(purchase)


        val oldlist = purchasesState
        logger.log(logTag, "onPurchasesUpdated: current purchaseItems=$oldlist", null)

        // Replace any item with the same purchase token by the new one
        val newList = oldlist.filter {
            // Example: for stored tokens [A, B] and a new purchase with token A, the result is [B,
            // new A], so an updated item moves to the end.
            it.purchase.purchaseToken != purchase.purchaseToken
        } + purchaseItem


        logger.log(logTag, "onPurchasesUpdated: updated purchaseItems=$newList", null)

        updatePurchases(newList)

        // Scheduled only after the new list has been stored.
        scheduleAcknowledgement(purchaseItem)
    }
}
