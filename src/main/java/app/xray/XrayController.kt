/*
 * Stops the Xray core once and reports an XrayError when the core returns an error text.
 */
package app.xray

import XrayCore.XrayCore

import app.error.XrayError
import app.logging.Logger
import app.result.Failure
import app.result.OperationResult
import app.result.Success

/**
 * Stops the Xray core and tracks whether it is running.
 */
class XrayController(val logger: Logger) {

    /**
     * This method only ever sets it to false.
     */
    var running = false
    val tag: String = XrayController::class.java.simpleName
    fun stop(): OperationResult<Unit> {
        logger.log(tag, "Stop Xray", null)
        if (!running) {
            logger.log(tag, "Xray is not running", null)
            return Success(Unit)
        }
        // Cleared before the core call, so a failed stop still leaves running false and a second
        // call returns Success.
        running = false
        val result = XrayCore.stop()
        // An empty string from XrayCore.stop means success.
        if (result.isNotEmpty()) {
            logger.logError(tag, "Stop error: $result", null)
            return Failure(XrayError(result))
        }
        return Success(Unit)
    }
}
