// Stand-in for an R8-renamed Kotlin helper: failure is Result.failure.
package app.results

object ResultUtils {
    @JvmStatic
    fun <T> failure(exception: Throwable): Result<T> = Result.failure(exception)
}
