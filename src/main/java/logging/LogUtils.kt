/*
 * Gates mediation log lines by level and writes them under the fixed CAS.AI tag, prefixed with the
 * source's name. The Logger overloads bypass the gate and forward repository lines to the given
 * Logger.
 */
package logging

import android.util.Log
import com.velvovik.internal.content.ContentBase
import com.velvovik.internal.services.GlobalSettings

/** The mediation's log: warnings and errors always, debug and info in debug mode. */
object LogUtils {
    private const val TAG = "CAS.AI"

    /**
     * WARN and above always pass; e.g. Log.DEBUG (3) passes only in debug mode, while Log.ERROR
     * (6) always passes.
     */
    @JvmStatic
    fun isDebugEnabled(source: Any, level: Int): Boolean = level >= Log.WARN || GlobalSettings.isDebugMode()

    @JvmStatic
    fun isLoggable(source: Any, level: Int): Boolean = isDebugEnabled(source, level)

    @JvmStatic
    fun log(source: Any, message: String, level: Int) {
        if (!isDebugEnabled(source, level)) return
        // ContentBase sources supply their own tag; others use their class's simple name, which is
        // empty for anonymous classes.
        val name = if (source is ContentBase) source.getLogTag() else source.javaClass.simpleName
        Log.println(level, TAG, "$name: $message")
    }

    @JvmStatic
    fun logForLevel(source: Any, message: String, level: Int) = log(source, message, level)

    /** A repository's line under its tag, through its logger. */
    @JvmStatic
    fun log(logger: Logger, tag: String, message: String) = logger.log(tag, message)

    @JvmStatic
    fun logInfo(logger: Logger, tag: String, message: String) = logger.info(tag, message)

    @JvmStatic
    fun warn(logger: Logger, tag: String, message: String) = logger.warn(tag, message)

    /**
     * warn and logWarning are the same call under two names.
     */
    @JvmStatic
    fun logWarning(logger: Logger, tag: String, message: String) = logger.warn(tag, message)
}
