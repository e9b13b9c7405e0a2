/*
 * Background WorkManager job that queries purchases and acknowledges each one that passes r0_2.B
 * and is not yet acknowledged. It folds the acknowledgement outcomes into one result, then maps
 * that result to success, retry on a network error, or failure otherwise.
 */
package com.valtavo.billing.workers

import android.content.Context
import androidx.datastore.preferences.protobuf.r0_2
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.billing2.PlayBillingManager as PlayBillingService
import errors.BillingError
import logging.Logger
// Aliased so it does not clash with the inherited ListenableWorker.Result
import result.Result as Outcome

class AcknowledgePurchasesWorker(
    appContext: Context,
    params: WorkerParameters,
    private val logger: Logger,
    private val billingService: PlayBillingService,
) : CoroutineWorker(appContext, params) {

    private val logTag = AcknowledgePurchasesWorker::class.java.simpleName

    override suspend fun doWork(): Result {
        logger.e(logTag = logTag, "doWork")

        // flatMap runs only when the query succeeds; a failed query passes straight to the final
        // mapping. An empty filtered list gives Success.
        val result = billingService.queryPurchases()
            .flatMap { purchases ->
                purchases.filter { r0_2.B(it.purchase) && !it.purchase.isAcknowledged }
                    .map { billingService.acknowledgePurchase(it) }
                    .let { results ->
                        when {
                            // A network failure outranks other failures, so any network error
                            // anywhere makes the whole run retry.
                            results.any { it is Outcome.Failure && it.error is BillingError.NetworkError } ->
                                Outcome.Failure(BillingError.NetworkError)

                            results.any { it is Outcome.Failure } -> Outcome.Failure(BillingError.Unknown)

                            else -> Outcome.Success(Unit)
                        }
                    }
            }

        return if (result is Outcome.Success) {
            logger.e(logTag, "doWork: success")
            Result.success()
        } else if ((result as? Outcome.Failure)?.error == BillingError.NetworkError) {
            logger.e(logTag, "doWork: retry")
            Result.retry()
        } else {
            logger.e(logTag, "doWork: failure")
            Result.failure()
        }
    }
}
