/*
 * Exercises PlayBillingManager against PlayStoreStandIn, whose catalog and owned purchases each
 * test fills and which is reset after every test. The manager gets a real BillingClient whose
 * listener is the same PurchasesUpdateDispatcher the manager receives. It also gets a connector
 * and a feature service on that client, and a WorkerStarter that only counts its calls.
 */
package app.billing2

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.billing3.PurchasesUpdateDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import errors.BillingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.Logger
import models.SubscriptionRequest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Failure
import result.Success
import scheduler.WorkerStarter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayBillingManagerTest {
    /**
     * Counts enqueueWorker calls, and the init test expects none.
     */
    private var workerStarts = 0

    /**
     * Returns a fresh manager, dispatcher and client on each call, so tests share only
     * PlayStoreStandIn's contents.
     */
    private fun manager(): PlayBillingManager {
        val updates = PurchasesUpdateDispatcher()
        val client = BillingClient.newBuilder(ApplicationProvider.getApplicationContext())
            .setListener(updates).build()
        val logger = Logger()
        return PlayBillingManager(
            updates, logger, CoroutineScope(Dispatchers.IO), client,
            BillingServiceConnector(logger, client), BillingFeatureService(client),
            object : WorkerStarter {
                override fun enqueueWorker() { workerStarts++ }
            },
        )
    }

    /**
     * Builds one offer with a single weekly pricing phase, where the price text is the micros
     * number and the token comes from the id. For example, plan("weekly", 1_990_000) gives token
     * "token-weekly" and price text "1990000".
     */
    private fun plan(id: String, micros: Long) = ProductDetails.SubscriptionOfferDetails(
        id, "token-$id",
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(micros, "$micros", "EUR", "P1W"))),
    )

    /**
     * PlayStoreStandIn lives beyond a single test, so its catalog and purchases are reset after
     * each one.
     */
    @After
    fun resetStore() = PlayStoreStandIn.reset()

    @Test
    fun productsAreListedButTheStandInStoreLeavesTheUserUnpaid() {
        // Clears the catalog first so only the product added below is offered.
        PlayStoreStandIn.catalog.clear()
        PlayStoreStandIn.catalog += ProductDetails(
            "premium_access", BillingClient.ProductType.SUBS, "Premium",
            listOf(plan("weekly", 1_990_000), plan("yearly", 29_990_000), plan("lifetime", 1)),
        )
        val billing = manager()

        val products = runBlocking { billing.queryAvailableProducts() }
        // The offer priced at 1 micro does not come back, leaving only weekly and yearly in
        // catalog order.
        val offers = (products as Success).value.single().offerDetails.map { it.basePlanId }
        assertEquals(listOf("weekly", "yearly"), offers)

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The purchase runs on IO while this thread pumps the main looper, advancing it 50 ms of
        // looper time on each pass until the purchase ends.
        val purchase = CoroutineScope(Dispatchers.IO).async {
            billing.purchaseSubscription(activity, SubscriptionRequest("premium_access", "yearly"))
        }
        while (!purchase.isCompleted) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // PlayStoreStandIn ends the flow without payment, and the manager maps that outcome to
        // UserCancelled.
        assertEquals(Failure(BillingError.UserCancelled), runBlocking { purchase.await() })

        val unknownPlan = runBlocking {
            // A base plan that is missing from the product's offers fails with ProductNotFound.
            billing.purchaseSubscription(activity, SubscriptionRequest("premium_access", "monthly"))
        }
        assertEquals(Failure(BillingError.ProductNotFound), unknownPlan)
        // Neither attempt adds anything to purchasesState.
        assertTrue(billing.purchasesState.isEmpty())
    }

    @Test
    fun initBillingPublishesOwnedPurchasesAndAcknowledgesPaidOnes() {
        val paid = Purchase("t1", listOf("premium_access"), Purchase.PurchaseState.PURCHASED)
        val pending = Purchase("t2", listOf("premium_access"), Purchase.PurchaseState.PENDING)
        // A paid purchase and a pending purchase of the same product are already owned when the
        // manager is built.
        PlayStoreStandIn.ownedPurchases += listOf(paid, pending)
        val billing = manager()

        // initBilling succeeds and publishes every owned purchase, in store order.
        assertEquals(Success(Unit), runBlocking { billing.initBilling() })

        assertEquals(listOf(paid, pending), billing.purchasesState.map { it.purchase })
        // Only the paid purchase is acknowledged, and the pending one is left unacknowledged.
        assertTrue(paid.isAcknowledged)
        assertTrue(!pending.isAcknowledged)
        // No worker was enqueued during initBilling in this setup.
        assertEquals(0, workerStarts)
        // The subscription feature check succeeds on this client.
        assertEquals(Success(Unit), runBlocking { billing.verifySubscriptionFeature() })
    }
}
