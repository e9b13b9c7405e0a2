package result

/**
 * Outcome of a repository or use-case call: either [Success] with a value or [Failure] with the
 * error that stopped it.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val error: Any) : Result<Nothing>()

    /** The value on success, null on failure. */
    fun getOrNull(): T? = (this as? Success<T>)?.value
}

typealias Success<T> = Result.Success<T>

typealias Failure = Result.Failure
