/*
 * Writes at debug level through android.util.Log, logging a null message as an empty string.
 */
package logs

import android.util.Log

/** The plain debug line of the app's logger; logging.Logger adds the levels. */
open class DefaultLogger {

    @JvmOverloads
    fun log(tag: String?, message: String?, throwable: Throwable? = null) {
        Log.d(tag, message.orEmpty(), throwable)
    }
}
