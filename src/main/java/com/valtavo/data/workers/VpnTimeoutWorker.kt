/*
 * Runs when the VPN times out. It sends a disconnect through the injected notifier, then shows the
 * VPN timeout notification, and returns success unless either call throws.
 */
package com.valtavo.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import services.AppNotificationService
import disconnect.DisconnectNotifier as SystemSessionsService
import logging.Logger

internal class VpnTimeoutWorker(
    appContext: Context,
    params: WorkerParameters,
    private val logger: Logger,
    private val systemSessionsService: SystemSessionsService,
    private val appNotificationService: AppNotificationService
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        logger.log(logTag, "doWork", null)
        // The disconnect is sent first, so the notification is shown only after that request has
        // been issued.
        systemSessionsService.sendDisconnect(true)
        appNotificationService.showVpnTimeoutNotification()
        return Result.success()
    }

    private val logTag = VpnTimeoutWorker::class.java.simpleName
}
