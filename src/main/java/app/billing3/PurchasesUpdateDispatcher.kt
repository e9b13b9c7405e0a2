/*
 * Fans each purchase update out to every registered listener. Registration and dispatch lock on
 * the same list. Dispatch copies the list under the lock and calls listeners outside it, so a
 * listener added during a callback first hears the next update.
 */
package app.billing3

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchasesUpdateDispatcher : PurchasesUpdatedListener {

    val listeners = ArrayList<PurchasesUpdatedListener>()

    fun addListener(listener: PurchasesUpdatedListener) {
        synchronized(listeners) {
            // Registering the same listener again is ignored, so it receives each update once.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val snapshot: List<PurchasesUpdatedListener>
        synchronized(listeners) {
            snapshot = listeners.toList()
        }
        snapshot.forEach { it.onPurchasesUpdated(billingResult, list) }
    }
}
