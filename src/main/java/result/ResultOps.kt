/*
 * Top-level combinators over Result that branch on the case and pass the other case through, plus
 * wrappers that lift a value into a Success or a Failure.
 */
package result

/** Chaining on Result: the success branch runs only on Success, the failure branch only on Failure. */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> this
}

inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(value)
    is Result.Failure -> this
}

/** Same as flatMap, under the name the ad managers use. */
inline fun <T, R> Result<T>.then(transform: (T) -> Result<R>): Result<R> = flatMap(transform)

/**
 * Recovery: a Failure's error may be turned into a new Result, even a Success.
 */
inline fun <T> Result<T>.flatMapFailure(transform: (Any) -> Result<T>): Result<T> = when (this) {
    is Result.Success -> this
    is Result.Failure -> transform(error)
}

fun <T> T.asSuccess(): Result<T> = Result.Success(this)

/**
 * Any value may serve as the error, matching Failure's untyped field.
 */
fun Any.asFailure(): Result<Nothing> = Result.Failure(this)

/** Keeps only whether the call succeeded. */
fun <T> Result<T>.mapToUnit(): Result<Unit> = map { }

/** Runs [action] with the value of a success; the result is returned unchanged. */
inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(value)
    // Returning this lets onSuccess and onFailure be chained on one result.
    return this
}

/** Runs [action] with the error of a failure; the result is returned unchanged. */
inline fun <T> Result<T>.onFailure(action: (Any) -> Unit): Result<T> {
    if (this is Result.Failure) action(error)
    return this
}
