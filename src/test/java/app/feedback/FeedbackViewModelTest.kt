/*
 * Sends feedback through FeedbackViewModel and follows it until a document appears in the
 * Firestore feedback_form collection. uploadFeedbackUseCase assembles DeviceReportUseCase from an
 * in-memory Room database, the app preferences and the zone and billing repositories. A custom
 * WorkerFactory hands that use case to the upload worker. The test WorkManager runs on a
 * SynchronousExecutor, so once the enqueued work's constraints are marked met it runs on the
 * calling thread. The collection is then polled until the write is visible, and the stored message
 * and email are compared.
 */
package app.feedback

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics.AnalyticsLogger
import app.di.ContextHolder
import app.di.RepositoryHolder
import app.vpn.resume.PurchasesInfoFetcher
import app.vpn.servers.DeviceReportUseCase
import app.vpn.servers.ServerRepository
import app.vpn.servers.ServerSelector2
import app.vpn.work.FeedbackContext
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valtavo.data.api.models.feedback.FeedbackApiModel
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.DeviceRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.billingInitializer
import com.valtavo.data.repositories.zoneRepository
import com.valtavo.data.storage.VpnConnectionDataSource
import com.valtavo.data.workers.UploadFeedbackWorker
import feedbackscreen.FeedbackEffect
import feedbackstate.FeedbackState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = app.logging.Logger()
    /**
     * Firebase.firestore is the default instance, so the worker's writes and the test's reads go
     * to the same collection.
     */
    private val firestore = Firebase.firestore

    private fun uploadFeedbackUseCase(): DeviceReportUseCase {
        // allowMainThreadQueries lets repository calls that reach Room run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, OneSRoomDatabase::class.java).allowMainThreadQueries().build()
        val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        val analytics = AnalyticsLogger(logger, emptyList())
        val zones = zoneRepository(context, logger, db, preferences, analytics)
        val billing = billingInitializer(context, logger, preferences, analytics)
        val connections = VpnConnectionRepository(logger, ConnectionRepository(context, "vpn_test"), VpnConnectionDataSource(context))
        // DeviceRepository writes into feedback_form, the collection the test reads after the
        // worker has run.
        return DeviceReportUseCase(
            DeviceRepository(logger, firestore.collection("feedback_form")), connections,
            UserPrefsStorage(logger, prefs.ConnectionRepository(context)),
            PurchasesInfoFetcher(logger, billing.client), ContextHolder(context), billing,
            ServerSelector2(connections, zones), ServerRepository(zones),
        )
    }

    @Test
    fun feedbackIsUploadedByTheWorker() {
        val useCase = uploadFeedbackUseCase()
        val factory = object : WorkerFactory() {
            // workerClassName is ignored: whatever worker WorkManager asks for, an
            // UploadFeedbackWorker holding the test's use case is returned.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                UploadFeedbackWorker(appContext, workerParameters, logger, useCase)
        }
        // The test WorkManager must be initialized before getInstance so that the instance
        // returned is this one, with its factory and executor.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build(),
        )
        val workManager = WorkManager.getInstance(context)
        val viewModel = FeedbackViewModel(
            RepositoryHolder(null, null, null, null, null, null, null, null), logger,
            FeedbackContext(logger, connection.ConnectionRepository { workManager }),
        )

        // The form state is set directly with an email and a message before sending.
        viewModel.state.G(FeedbackState("ana@example.org", "Slow in the evening"))
        viewModel.onSendButtonClicked()
        // The effect is posted right away, while the upload is still waiting on its constraint.
        assertEquals(FeedbackEffect, viewModel.liveData.value)

        // The upload waits for a network; here it is there.
        val work = workManager.getWorkInfos(WorkQuery.fromStates(androidx.work.WorkInfo.State.ENQUEUED)).get().single()
        // Marking all constraints met plays the part of an available network; the
        // SynchronousExecutor then runs the worker.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        val feedback = firestore.collection("feedback_form")
        val deadline = System.currentTimeMillis() + 10_000
        // Firestore completes writes on its own threads, so the collection is re-read every 20 ms
        // for up to 10 s; runBlocking with await turns each Task into a blocking read.
        while (runBlocking { feedback.get().await() }.documents.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() demands exactly one document in the collection, and toObject maps it onto
        // FeedbackApiModel.
        val stored = runBlocking { feedback.get().await() }.documents.single().toObject(FeedbackApiModel::class.java)!!
        assertEquals(listOf("Slow in the evening", "ana@example.org"), listOf(stored.message, stored.email))
    }
}
