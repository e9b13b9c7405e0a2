/*
 * Builds a VpnTimeoutWorker on every createWorker call. Each one gets the supplied context and
 * parameters together with the logger, session service and notification service given to this
 * factory, so all of the workers share those three instances.
 */
package app.vpn.work

import androidx.work.ListenableWorker
import android.content.Context
import androidx.work.WorkerParameters
import app.logging.Logger
import services.AppNotificationService
import disconnect.DisconnectNotifier as SystemSessionsService
import worker.WorkerCreator as ChildWorkerFactory
import com.valtavo.data.workers.VpnTimeoutWorker

class VpnTimeoutWorkerFactory (
    val logger: Logger,
    val systemSessionsService: SystemSessionsService,
    val appNotificationService: AppNotificationService,
) : ChildWorkerFactory {

    override fun createWorker(
        appContext: Context,
        params: WorkerParameters
    ): ListenableWorker {
        // Returns a new instance on each call, whatever worker the parameters describe.
        return VpnTimeoutWorker(
                appContext, params, logger, systemSessionsService, appNotificationService
            )
    }

}
