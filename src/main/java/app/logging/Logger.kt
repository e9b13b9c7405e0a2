package app.logging

import android.util.Log

/**
 * The app's logger: every call goes to the Android log under the given tag, with the throwable's
 * stack trace when one is passed.
 */
open class Logger {

    fun log(tag: String?, message: String?, throwable: Throwable? = null) {
        write(Log.DEBUG, tag, message, throwable)
    }

    fun debug(tag: String?, message: String?, throwable: Throwable? = null) {
        write(Log.DEBUG, tag, message, throwable)
    }

    fun info(tag: String?, message: String?, throwable: Throwable? = null) {
        write(Log.INFO, tag, message, throwable)
    }

    fun warn(tag: String?, message: String?, throwable: Throwable? = null) {
        write(Log.WARN, tag, message, throwable)
    }

    fun error(tag: String?, message: String?, throwable: Throwable? = null) {
        write(Log.ERROR, tag, message, throwable)
    }

    fun logError(tag: String?, message: String?, throwable: Throwable? = null) {
        write(Log.ERROR, tag, message, throwable)
    }

    protected open fun write(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        val text = if (throwable == null) message.orEmpty()
        else message.orEmpty() + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tag ?: "OneS", text)
    }
}
