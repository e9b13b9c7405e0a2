/*
 * Builds a one-time request for AcknowledgePurchasesWorker that waits for a connected network,
 * then enqueues it under a fixed unique name so that repeated calls don't queue extra copies.
 */
package app.work

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.logging.Logger
import com.valtavo.billing.workers.AcknowledgePurchasesWorker
import scheduler.WorkerStarter

/** Enqueues the worker that acknowledges the user's new purchases, once a network is available. */
class WorkerScheduler(
    private val logger: Logger,
    private val workManager: dagger.Lazy<out WorkManager>,
) : WorkerStarter {
    private val tag = WorkerScheduler::class.java.simpleName

    override fun enqueueWorker() {
        logger.log(tag, "enqueue AcknowledgePurchasesWorker", null)
        val request = OneTimeWorkRequestBuilder<AcknowledgePurchasesWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // With KEEP, unfinished work already queued under UNIQUE_NAME stays and the new request is
        // dropped, so two quick calls leave one pending worker.
        workManager.get().enqueueUniqueWork(UNIQUE_NAME, ExistingWorkPolicy.KEEP, request)
    }

    private companion object {
        const val UNIQUE_NAME = "AcknowledgePurchasesWorker"
    }
}
