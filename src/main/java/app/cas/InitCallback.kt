/*
 * Bridges the CAS SDK's start callbacks to a suspended caller. Success marks the initializer as
 * initialized, logs it and resumes with Success(Unit). Both error paths, the SDK's AdError and the
 * app's ErrorInfo, log the error and resume with a Failure carrying it.
 */
package app.cas

import app.errors.ErrorInfo
import app.logging.LogCategory
import app.logging.LogUtils
import com.velvovik.internal.content.nativead.NativeAdLoader
import errors.AdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import result.Failure
import result.Result
import result.Success

/** Hears the end of the CAS SDK start that CasInitTask began, and resumes its caller once. */
class InitCallback(
    private val initializer: CasInitializer,
    private val continuation: CancellableContinuation<Result<Unit>>,
) : NativeAdLoader {

    override fun onInitSuccess() {
        initializer.initialized = true
        LogUtils.logTopicInfo(initializer.logger, LogCategory.ADS, "cas init: succeeded")
        resume(Success(Unit))
    }

    override fun onError(error: AdError) = fail(error)

    fun onFailed(error: ErrorInfo) = fail(error)

    private fun fail(error: Any) {
        LogUtils.logTopicInfo(initializer.logger, LogCategory.ADS, "cas init: failed - $error")
        resume(Failure(error))
    }

    private fun resume(result: Result<Unit>) {
        // Resuming a continuation twice throws, so a late second callback, or any callback after
        // the caller was cancelled, is dropped here.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
