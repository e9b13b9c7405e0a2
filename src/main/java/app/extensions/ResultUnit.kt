package app.extensions

import result.Result

/** The same outcome without its value: Success(Unit), or the Failure as it is. */
fun Result<*>.asUnit(): Result<Unit> = when (this) {
    is Result.Success -> Result.Success(Unit)
    is Result.Failure -> this
}

/** A typed outcome as an untyped one without its value: the error travels on in the Failure. */
fun app.result.Result<*, *>.asUnit(): Result<Unit> = when (this) {
    is app.result.Result.Success -> Result.Success(Unit)
    is app.result.Result.Failure -> Result.Failure(error ?: "unknown error")
}
