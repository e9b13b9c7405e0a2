/*
 * Wraps the details of a failed request as a ConfigFetchError with a readable message.
 */
package request

import errors.ConfigFetchError

/** A backend request that got a non-2xx answer. */
class RequestError(val details: RequestErrorDetails) : ConfigFetchError {
    /**
     * Built on each read: code 404, method GET and url api/users/me give "HTTP 404 GET
     * api/users/me".
     */
    override val message: String
        get() = "HTTP ${details.code} ${details.method} ${details.url}"

    override fun toString(): String = "RequestError($message)"
}

/** The status code, method and URL of the request that failed. */
data class RequestErrorDetails(val code: Int, val method: String, val url: String)
