package app.factory

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import adconfig.AdConfigProvider
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.di.RepositoryHolder
import app.logging.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.valtavo.presentation.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionViewModelTest {
    @After
    fun resetStore() = PlayStoreStandIn.reset()

    /**
     * Each round checks done, sleeps 5 ms and advances 10 ms of looper time, for at most 400
     * rounds. It returns without failing when time runs out, so the assertion after each call
     * reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun storePlansAreListedAndOnlyARecordedPurchaseClosesTheScreen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val logger = Logger()
        val updates = PurchasesUpdateDispatcher()
        val client = BillingClient.newBuilder(context).setListener(updates).build()
        val billing = PlayBillingManager(
            updates, logger, CoroutineScope(Dispatchers.IO), client, BillingServiceConnector(logger, client),
            BillingFeatureService(client), object : scheduler.WorkerStarter { override fun enqueueWorker() = Unit },
        )
        // Only the AdConfigProvider slot is filled; the other slots are null.
        val holder = RepositoryHolder(null, null, null, AdConfigProvider(context), null, null, null, null)
        val viewModel = SubscriptionViewModel(holder, logger, billing)
        var closed = 0
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.navigationEvents.collect { closed++ } }

        // Plans arrive through the billing client off the main thread, so the state is polled
        // until items appear.
        idleUntil { (viewModel.stateLiveData.value as SubscriptionScreenState).items.isNotEmpty() }
        val items = (viewModel.stateLiveData.value as SubscriptionScreenState).items
        assertEquals(listOf("Weekly" to "1.99\u00A0EUR", "Monthly" to "4.99\u00A0EUR", "Yearly" to "29.99\u00A0EUR"), items.map { it.name to it.price })
        // The first plan starts out selected.
        assertEquals(listOf(true, false, false), items.map { it.selected })

        // The stand-in store takes no payment: the flow ends cancelled, the screen stays, nothing is owned.
        val activity = object : BaseActivity<app.base.BaseViewModel>() {
            override fun injectDependencies() = Unit
            override fun release() = Unit
        }
        viewModel.onPurchaseClicked(items[0], activity)
        idleUntil { updates.listeners.size == 2 }
        // Advancing 600 ms of looper time lets posted store work run before the count is expected
        // to drop back to one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { updates.listeners.size == 1 }
        assertEquals(0, closed)
        // purchasesState stays empty because the cancelled flow recorded no purchase.
        assertTrue(billing.purchasesState.isEmpty())

        // A purchase the test records itself completes the flow and closes the screen.
        viewModel.onPurchaseClicked(items[0], activity)
        idleUntil { updates.listeners.size == 2 }
        // The product list names the same product as the catalogue's offers, and PURCHASED marks
        // the purchase as paid.
        val paid = Purchase("t1", listOf("premium_access"), Purchase.PurchaseState.PURCHASED)
        // An OK result carrying the purchase, delivered through the client's own listener,
        // completes the waiting flow.
        updates.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(paid))
        // closed was still 0 after the cancelled flow, so reaching 1 shows that only this recorded
        // purchase closed the screen.
        idleUntil { closed == 1 }
        assertEquals(1, closed)
    }
}
