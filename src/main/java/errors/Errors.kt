/*
 * Only logs at error level under tag "Errors"; it throws nothing.
 */
package errors

import android.util.Log

/** Reports a broken expectation before the caller throws. */
object Errors {
    @JvmStatic
    fun report(message: String) {
        Log.e("Errors", message)
    }
}
