/*
 * Gives repositories a logger, a chain of overridable log names and a wrapper that turns backend
 * call failures into Result values. key feeds logTag and logTag feeds tag. Overriding one name
 * also changes the names after it, unless those are overridden too. safeApiCall logs under tag.
 * HTTP error answers and I/O failures become Failure values; any other exception is thrown on to
 * the caller.
 */
package base

import app.vpn.error.VpnZoneException
import dagger.Lazy
import java.io.IOException
import request.RequestError
import request.RequestErrorDetails
import result.Failure
import result.Result
import result.Success
import retrofit2.HttpException
import logging.Logger

/**
 * Base of the data repositories: holds the logger and the tag the repository logs under, and
 * unwraps the lazily injected stores and DAOs.
 */
abstract class BaseRepository(val logger: Logger) {

    /** The second argument is a leftover default-argument mask; it changes nothing. */
    constructor(logger: Logger, @Suppress("UNUSED_PARAMETER") mask: Int) : this(logger)

    /** Log key of the repository; subclasses name theirs through key, logTag or tag. */
    open val key: String
        get() = "log.${javaClass.simpleName}"

    open val logTag: String
        get() = key

    open val tag: String
        get() = logTag

    /** Returns the instance behind a lazily injected dependency, creating it on first use. */
    protected fun <T> provide(lazy: Lazy<T>): T = lazy.get()

    /**
     * Behaves exactly like provide: both only call get on the Lazy.
     */
    protected fun <T> execute(lazy: Lazy<T>): T = lazy.get()

    /**
     * Runs a backend call: a non-2xx answer comes back as a RequestError, a network failure as a
     * VpnZoneException with the reason; anything else is thrown on.
     */
    protected suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> = try {
        Success(call())
    } catch (e: HttpException) {
        // The method and URL come from the raw OkHttp request behind the response; when the
        // exception carries no response, both end up as empty strings.
        val request = e.response()?.raw()?.request
        // For example, a 404 answer to a GET gives RequestErrorDetails(404, "GET", <that url>).
        Failure(RequestError(RequestErrorDetails(e.code(), request?.method.orEmpty(), request?.url?.toString().orEmpty())))
    } catch (e: IOException) {
        logger.warn(tag, "safeApiCall: network failure", e)
        // The IOException's own message is dropped. The Failure carries a fixed text, and the
        // cause appears only in the warning log.
        Failure(VpnZoneException(errorMessage = "Network connection error"))
    }
}
