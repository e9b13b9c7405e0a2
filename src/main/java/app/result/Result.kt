/*
 * A two-case result with a value type and an error type. The aliases let callers write Success and
 * Failure directly, and OperationResult fixes the error to AppFailure.
 */
package app.result

import app.failure.AppFailure

/**
 * Outcome of an operation: a value on success, a typed error on failure.
 */
sealed class Result<out T, out E> {
    /**
     * Null for a Failure, and also for a Success whose value is null.
     */
    fun getOrNull(): T? = (this as? Success<T>)?.value

    /**
     * Inline, so the lambdas may return from the enclosing function.
     */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }

    data class Success<out T>(val value: T) : Result<T, Nothing>()
    data class Failure<out E>(val error: E) : Result<Nothing, E>()
}

typealias Success<T> = Result.Success<T>
typealias Failure<E> = Result.Failure<E>

/** Result of a step that fails with an app failure. */
typealias OperationResult<T> = Result<T, AppFailure>
