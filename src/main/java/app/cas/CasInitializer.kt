/*
 * Init plugin that runs `CasInitTask` on the main dispatcher and gives the task its logger, ID
 * provider and `initialized` flag.
 */
package app.cas

import android.app.Activity
import app.ads.InitializerPlugin
import app.di.CoreModule
import result.Result
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CasInitializer(
    val logger: Logger,
    val adUnitInfoProvider: CoreModule
) : InitializerPlugin {

    /**
     * `CasInitTask` reads this flag to skip repeated initialization.
     */
    var initialized: Boolean = false

    override suspend fun initialize(activity: Activity, enableDebug: Boolean): Result<Unit> {
        val outer = this
        return withContext(Dispatchers.Main) {
            CasInitTask(outer, activity).run()
        }
    }
}
