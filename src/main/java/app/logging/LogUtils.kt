package app.logging

object LogUtils {
    @JvmStatic
    fun warn(logger: Logger, tag: String?, message: String?) {
        logger.warn(tag, message)
    }
}
