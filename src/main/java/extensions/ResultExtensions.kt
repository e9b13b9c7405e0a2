package extensions

import result.Result
import result.Success

/** Keeps only whether the call succeeded: a success becomes Success(Unit), a failure stays. */
fun Result<*>.asUnitResult(): Result<Unit> = when (this) {
    is Result.Success -> Success(Unit)
    is Result.Failure -> this
}
