/*
 * Starts the CAS SDK for an activity and suspends the caller until the SDK's init callback resumes
 * it. It first reads the initializer's `initialized` flag, then builds a pending object holding
 * the CAS ID and an `InitCallback` that wraps the continuation. In a secondary process it resumes
 * with success and does nothing else. Otherwise it checks the ID, stores the resulting object in
 * `CasRegistry.manager` and hands everything to the SDK, leaving the continuation for the callback
 * to resume.
 */
package app.cas

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log
import app.errors.ErrorInfo
import app.sdk.CasRegistry
import result.Result
import result.Success
import app.logging.LogCategory
import app.logging.LogUtils
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.l_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CasInitTask(
    private val initializer: CasInitializer,
    private val activity: Activity
) {
    suspend fun run(): Result<Unit> {
        // If the shared flag is already set, no SDK call is made and success is returned at once.
        if (initializer.initialized) {
            LogUtils.logTopicInfo(initializer.logger, LogCategory.ADS, "cas init: already initialized")
            return Success(Unit)
        }
        val context: Context = activity
        return suspendCancellableCoroutine<Result<Unit>> { cont ->
            val pendingContext = com.velvovik.adapters.exchange.rendering.utils.exposure.a_2(3).apply {
                d = initializer.adUnitInfoProvider.getCasId()
                c = InitCallback(initializer, cont)
            }

            val appContext = context.applicationContext
            // Defaults to true, so if the process lookup fails or finds no match, the code treats
            // this as the main process and goes on initializing.
            var isMainProcess = true
            try {
                val manager = appContext.getSystemService("activity") as? ActivityManager
                manager?.runningAppProcesses?.let { processes ->
                    val myPid = Process.myPid()
                    for (process in processes) {
                        if (process.pid == myPid) {
                            // Matches this PID's process name against the application's main
                            // process name; for example, `com.app:remote` differs from `com.app`,
                            // so that process counts as secondary.
                            isMainProcess = appContext.applicationInfo.processName == process.processName
                            break
                        }
                    }
                }
            } catch (e: Throwable) {
                // Lookup errors are only logged, and `isMainProcess` keeps its last value.
                androidx.lifecycle.g0_2.w("Check main process ", e, l_2.b, 6)
            }

            // A secondary process resumes with success so callers go on, but the SDK is never set
            // up there.
            if (!isMainProcess) {
                Log.d(
                    "CAS.AI",
                    "Second process initialized!\n" +
                        "The second process could be created by services such as Yandex App Metric.\n" +
                        "The code in the Application.onCreate() method runs for each processes.\n" +
                        "Make sure the third party libraries is initialized in the main process only."
                )
                l_2.q = 4
                cont.resume(Success(Unit))
                return@suspendCancellableCoroutine
            }

            // An empty ID is logged, then either thrown, when no callback is set, or reported
            // through the callback's `onFailed` without resuming here.
            if ((pendingContext.d as String).isEmpty()) {
                LogUtils.log(l_2.b, "The CAS ID cannot be empty. You can use `CAS.buildManager().withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application.", 6)
                if (pendingContext.c == null) {
                    throw RuntimeException("The CAS ID cannot be empty. You can use `CAS.buildManager().withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application.")
                }
                val error = ErrorInfo("Invalid", 6)
                (pendingContext.c as InitCallback?)?.onFailed(ErrorInfo("Not registered ID", error))
                return@suspendCancellableCoroutine
            }

            // Reuses the `f` of a found `MainAdAdapter`; when the lookup returns null or `f` is
            // null, a new object is built from the ID.
            val settings: MainAdAdapter? = com.velvovik.internal.main.e_2.d(pendingContext.d as String)
            val finalContext = settings?.f
                ?: com.velvovik.adapters.exchange.rendering.utils.exposure.a_2(pendingContext.d as String)
            // Registered globally before the SDK handoff, so it is set even while initialization
            // is still running.
            CasRegistry.manager = finalContext
            com.velvovik.sdk.base.a_2.d(
                com.applovin.impl.mediation.ads.e_2(pendingContext, finalContext, appContext, 23)
            )
        }
    }
}
