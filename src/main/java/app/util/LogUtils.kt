/*
 * Forwards tag and message unchanged to the given Logger at info or error level.
 */
package app.util

import app.logging.Logger

object LogUtils {
    @JvmStatic
    fun logInfo(logger: Logger, tag: String?, message: String?) {
        logger.info(tag, message)
    }

    @JvmStatic
    fun logError(logger: Logger, tag: String?, message: String?) {
        logger.error(tag, message)
    }
}
