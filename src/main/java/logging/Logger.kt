/*
 * Extends DefaultLogger's debug-level log with level-named aliases, each ending in one
 * android.util.Log call. Null messages become empty strings, so Log is never handed a null
 * message.
 */
package logging

import android.util.Log

/**
 * The app's logger: every call writes one line to logcat under the given tag.
 * log/d/debug write at debug level, i/info at info, warn at warn, e/error at error.
 */
open class Logger : logs.DefaultLogger() {

    /** A line under the topic's tag. */
    @JvmOverloads
    fun log(category: app.logging.LogCategory, message: String?, throwable: Throwable? = null) =
        log(category.tag, message, throwable)

    /**
     * d and debug both reach DefaultLogger.log, so they write at debug level.
     */
    @JvmOverloads
    fun d(tag: String?, message: String?, throwable: Throwable? = null) = log(tag, message, throwable)

    @JvmOverloads
    fun debug(tag: String?, message: String?, throwable: Throwable? = null) = log(tag, message, throwable)

    @JvmOverloads
    fun i(tag: String?, message: String?, throwable: Throwable? = null) {
        // With a null throwable only the message is logged; a non-null one appends its stack
        // trace.
        Log.i(tag, message.orEmpty(), throwable)
    }

    @JvmOverloads
    fun info(tag: String?, message: String?, throwable: Throwable? = null) = i(tag, message, throwable)

    @JvmOverloads
    fun warn(tag: String?, message: String?, throwable: Throwable? = null) {
        Log.w(tag, message.orEmpty(), throwable)
    }

    /**
     * e, error and logError all end here, at error level.
     */
    @JvmOverloads
    fun e(logTag: String?, message: String?, throwable: Throwable? = null) {
        Log.e(logTag, message.orEmpty(), throwable)
    }

    @JvmOverloads
    fun error(tag: String?, message: String?, throwable: Throwable? = null) = e(tag, message, throwable)

    @JvmOverloads
    fun logError(tag: String?, message: String?, throwable: Throwable? = null) = e(tag, message, throwable)
}
