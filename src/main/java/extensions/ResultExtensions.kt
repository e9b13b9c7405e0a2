package extensions

import result.Result
import result.Success

/** Keeps only whether the call succeeded: a success becomes Success(Unit), a failure stays. */
fun Result<*>.asUnitResult(): Result<Unit> = when (this) {
    is Result.Success -> Success(Unit)
    is Result.Failure -> this
}

/** The value of a success; a failure's error is thrown (wrapped when it is not a Throwable). */
fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw (error as? Throwable ?: IllegalStateException(error.toString()))
}
