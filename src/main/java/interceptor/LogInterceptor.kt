/*
 * Logs around chain.proceed: the request method and URL before the call, and the status code after
 * it.
 */
package interceptor

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each HTTP call's request line and the status it gets back. */
open class LogInterceptor @JvmOverloads constructor(private val logger: Logger = Logger()) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger.d(TAG, "--> ${request.method} ${request.url}")
        // If proceed throws, the exception propagates and no response line is logged.
        val response = chain.proceed(request)
        logger.d(TAG, "<-- ${response.code} ${request.url}")
        // The response is returned as received, and its body is not read.
        return response
    }

    private companion object {
        const val TAG = "OkHttp"
    }
}
