/*
 * Gives every repository failure a loggable message, and a default toException that wraps the
 * error itself in FailureException.
 */
package errors

import app.failure.AppFailure
import com.valtavo.data.repositories.FailureException

/**
 * An error that a repository or use case returns as the failure of a Result. Its message is what
 * the logs show; toException wraps it for a logger or a throw.
 */
interface ConfigFetchError : AppFailure {
    val message: String?

    fun toException(): Exception = FailureException(this)
}
