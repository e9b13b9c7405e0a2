/*
 * Defines the app's two-case result type with member combinators that branch on the case.
 * Top-level aliases let callers write Success and Failure unqualified.
 */
package result

/**
 * Outcome of a repository or use-case call: either [Success] with a value or [Failure] with the
 * error that stopped it.
 */
sealed class Result<out T> {

    /**
     * out T lets a Success of a subtype stand where a Result of its supertype is expected.
     */
    data class Success<out T>(val value: T) : Result<T>()

    /**
     * The error is untyped, so callers must check what they receive; Result<Nothing> lets one
     * Failure fit any Result type.
     */
    data class Failure(val error: Any) : Result<Nothing>()

    /** The value on success, null on failure. */
    fun getOrNull(): T? = (this as? Success<T>)?.value

    /** Transforms the value of a success; a failure passes through unchanged. */
    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /** Chains a call that needs the value of a success; a failure passes through unchanged. */
    inline fun <R> flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }

    /** Runs onSuccess with the value of a success, or onFailure with the error of a failure. */
    inline fun mapAll(onSuccess: (T) -> Unit, onFailure: (Any) -> Unit) = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }

    /** The value of a success through onSuccess, or the error of a failure through onFailure. */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Any) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }

    /** Transforms the error of a failure; a success passes through unchanged. */
    inline fun mapFailure(transform: (Any) -> Any): Result<T> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(error))
    }
}

/**
 * Aliases of the nested classes, for imports and when-branches without the Result prefix.
 */
typealias Success<T> = Result.Success<T>

typealias Failure = Result.Failure
