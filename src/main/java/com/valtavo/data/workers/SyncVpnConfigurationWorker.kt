/*
 * Background WorkManager task that starts one VPN configuration sync and reports success once that
 * call returns. It keeps no state between runs, and every run makes the same request.
 */
package com.valtavo.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.vpn.servers.SyncRequest
import app.vpn.servers.VpnConfigSync
import logging.Logger

internal class SyncVpnConfigurationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val logger: Logger,
    private val parseApiVpnConfigurationUseCase: VpnConfigSync
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        logger.log(logTag, "doWork", null)
        // An exception from syncConfiguration leaves doWork before Result.success is reached.
        parseApiVpnConfigurationUseCase.syncConfiguration(SyncRequest(false))
        return Result.success()
    }

    val logTag = SyncVpnConfigurationWorker::class.java.simpleName
}
