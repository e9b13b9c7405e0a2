/*
 * Uploads one feedback report in the background. doWork reads six string fields from the work's
 * input data, puts an empty string in place of any missing field and passes the resulting
 * FeedbackPayload to sendReport. A missing feedback id falls back to this work request's id, so
 * every report still carries an identifier.
 */
package com.valtavo.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.vpn.servers.DeviceReportUseCase
import feedback.FeedbackPayload
import logging.Logger

internal class UploadFeedbackWorker(
    appContext: Context,
    params: WorkerParameters,
    private val logger: Logger,
    private val uploadFeedbackUseCase: DeviceReportUseCase
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val workerId = id
        // Whoever enqueues this work must use these exact keys, because a key that does not match
        // just reads as null.
        val feedbackId = inputData.getString("FEEDBACK_ID_KEY")
        val date = inputData.getString("DATE_KEY")
        val email = inputData.getString("EMAIL_KEY")
        val message = inputData.getString("MESSAGE_KEY")
        val adsConnector = inputData.getString("ADS_CONNECTOR_KEY")
        val subscriptions = inputData.getString("SUBSCRIPTIONS_KEY")
        logger.log(logTag, "doWork: runAttemptCount - $runAttemptCount, workerId - $workerId, " +
                "feedbackId - $feedbackId, date - $date, email - $email, message - $message" +
                "adsConnector - ${adsConnector}subscriptions - $subscriptions", null)

        val feedback = FeedbackPayload(
            feedbackId = feedbackId ?: workerId.toString(),
            date = date ?: "",
            email = email ?: "",
            message = message ?: "",
            adsConnector = adsConnector ?: "",
            subscriptions = subscriptions ?: ""
        )
        uploadFeedbackUseCase.sendReport(feedback)
        // Success is returned whenever sendReport returns, so this code never asks for a retry.
        return Result.success()
    }

    private val logTag = UploadFeedbackWorker::class.java.simpleName
}
