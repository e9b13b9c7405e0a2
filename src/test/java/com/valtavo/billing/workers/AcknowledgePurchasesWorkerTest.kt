/*
 * Runs the acknowledge flow end to end through WorkManager. PlayBillingManager is built over a
 * BillingClient whose listener is a PurchasesUpdateDispatcher, and AppWorkerFactory creates the
 * workers that WorkManager runs. The test places a PURCHASED purchase in
 * PlayStoreStandIn.ownedPurchases, enqueues through WorkerScheduler, forces the constraints met
 * and waits for SUCCEEDED. It then expects that purchase to be acknowledged.
 */
package com.valtavo.billing.workers

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing2.BillingFeatureService
import app.billing2.BillingServiceConnector
import app.billing2.PlayBillingManager
import app.billing3.PurchasesUpdateDispatcher
import app.work.WorkerScheduler
import app.work2.AppWorkerFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AcknowledgePurchasesWorkerTest {
    /**
     * PlayStoreStandIn keeps its purchases in shared state, so clearing it after each test keeps
     * one test's purchases out of the next.
     */
    @After
    fun resetStore() = PlayStoreStandIn.reset()

    @Test
    fun enqueuedWorkerAcknowledgesTheRecordedPaidPurchase() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logger = app.logging.Logger()
        val updates = PurchasesUpdateDispatcher()
        val client = BillingClient.newBuilder(context).setListener(updates).build()
        // The billing manager needs a WorkerScheduler before WorkManager exists, so the scheduler
        // gets a Lazy that reads this variable only when used. That use must come after it is
        // assigned further down.
        lateinit var workManager: WorkManager
        val billing = PlayBillingManager(
            updates, logger, CoroutineScope(Dispatchers.IO), client, BillingServiceConnector(logger, client),
            BillingFeatureService(client), WorkerScheduler(logger, Lazy { workManager }),
        )
        val workers = AppWorkerFactory(logger, billing)
        // The adapter ignores workerClassName and hands every request to AppWorkerFactory together
        // with the parameters.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                workers.createWorker(appContext, workerParameters)
        }
        // SynchronousExecutor runs WorkManager's own tasks inline, and the custom factory makes
        // every worker come from AppWorkerFactory.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build(),
        )
        workManager = WorkManager.getInstance(context)
        val paid = Purchase("t1", listOf("premium_access"), Purchase.PurchaseState.PURCHASED)
        PlayStoreStandIn.ownedPurchases += paid

        WorkerScheduler(logger, Lazy { workManager }).enqueueWorker()
        // Exactly one ENQUEUED item is expected; single() throws if there are none or several.
        val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        // Until the test driver marks the constraints met, the work stays ENQUEUED.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        // Polls for up to 10 seconds, idling the main looper on each pass so queued main-thread
        // work runs, then sleeping 20 ms. The loop ends at SUCCEEDED or at the deadline, and the
        // assertion below reports the final state either way.
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfoById(work.id).get()!!.state != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        assertTrue(paid.isAcknowledged)
    }
}
