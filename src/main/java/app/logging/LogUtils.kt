/*
 * Thin wrappers that swap a LogCategory for its tag and forward to the Logger's log, d, i or warn;
 * the overloads taking a raw tag skip the category. The mediation overload passes source, message
 * and level to logging.LogUtils unchanged.
 */
package app.logging

import logging.Logger

/**
 * Topic logging on top of the app's Logger: a line goes out under its category's tag. log, d, m
 * info and logTopicInfo write at debug or info level, v and verbose without a category, w and warn at warn level.
 */
object LogUtils {
    @JvmStatic
    fun warn(logger: Logger, tag: String?, message: String?) {
        logger.warn(tag, message)
    }

    fun log(logger: Logger, logCategory: LogCategory, message: String) = logger.log(logCategory.tag, message)

    @JvmStatic
    fun logTopicInfo(logger: Logger, logCategory: LogCategory, message: String) = logger.i(logCategory.tag, message)

    fun log(logger: Logger, tag: String, message: String) = logger.log(tag, message)

    /** A line of the ad mediation's log at the given level, handed on to [logging.LogUtils]. */
    @JvmStatic
    fun log(source: Any, message: String, level: Int) = logging.LogUtils.log(source, message, level)

    fun d(logger: Logger, logCategory: LogCategory, message: String) = logger.d(logCategory.tag, message)

    /**
     * m is the same as d: both write at debug level under the category's tag.
     */
    fun m(logger: Logger, logCategory: LogCategory, message: String) = logger.d(logCategory.tag, message)

    fun info(logger: Logger, logCategory: LogCategory, message: String) = logger.i(logCategory.tag, message)

    fun info(logger: Logger, tag: String, message: String) = logger.i(tag, message)

    /**
     * The tag is the runtime class name of the logger instance, for example Logger for an
     * app.logging.Logger, not a category tag.
     */
    fun v(logger: Logger, message: String) = logger.log(logger.javaClass.simpleName, message)

    fun verbose(logger: Logger, message: String) = v(logger, message)

    fun w(logger: Logger, logCategory: LogCategory, message: String) = logger.warn(logCategory.tag, message)
}
