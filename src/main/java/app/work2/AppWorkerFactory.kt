/*
 * Builds one of three background workers, chosen by which constructor made the factory; the
 * matching dependency and the logger are passed on to every worker it creates.
 */
package app.work2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.billing2.PlayBillingManager as BillingService
import app.vpn.servers.DeviceReportUseCase
import app.vpn.servers.VpnConfigSync
import com.valtavo.billing.workers.AcknowledgePurchasesWorker
import com.valtavo.data.workers.SyncVpnConfigurationWorker
import com.valtavo.data.workers.UploadFeedbackWorker
import worker.WorkerCreator
import logging.Logger

/**
 * kind is fixed by the secondary constructors to 0, 1 or 2, so each cast in createWorker matches
 * the dependency's real type.
 */
internal class AppWorkerFactory private constructor(
    val kind: Int,
    val logger: Logger,
    val dependency: Any
) : WorkerCreator {

    constructor(logger: Logger, parseApiVpnConfigurationUseCase: VpnConfigSync) :
        this(1, logger, parseApiVpnConfigurationUseCase)

    constructor(logger: Logger, uploadFeedbackUseCase: DeviceReportUseCase) :
        this(2, logger, uploadFeedbackUseCase)

    constructor(logger: Logger, billingService: BillingService) :
        this(0, logger, billingService)

    /**
     * Each call returns a new worker; for example, a factory built with a VpnConfigSync has kind 1
     * and yields a SyncVpnConfigurationWorker. Kind 2 reaches the else branch.
     */
    override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
        return when (kind) {
            0 -> AcknowledgePurchasesWorker(
                appContext,
                params,
                logger,
                dependency as BillingService
            )

            1 -> SyncVpnConfigurationWorker(
                appContext,
                params,
                logger,
                dependency as VpnConfigSync
            )

            else -> UploadFeedbackWorker(
                appContext,
                params,
                logger,
                dependency as DeviceReportUseCase
            )
        }
    }
}
