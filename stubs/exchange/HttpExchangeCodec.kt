// Stand-in for OkHttp's internal ExchangeCodec (okhttp3.internal.http) under its R8 name: the members an HTTP/1.1
// codec implements. OkHttp's own interface reads its connection as a Kotlin property and asks for trailers, which
// this shape does not, so it is written out with only the members Http1Codec overrides.
package exchange

import okhttp3.Request
import okhttp3.Response
import okhttp3.Response.Builder
import okio.Sink
import okio.Source
import pool.HttpConnection

interface HttpExchangeCodec {
    fun getConnection(): HttpConnection

    fun createRequestBody(request: Request, contentLength: Long): Sink

    fun writeRequestHeaders(request: Request)

    fun flushRequest()

    fun finishRequest()

    fun readResponseHeaders(expectContinue: Boolean): Builder?

    fun reportedContentLength(response: Response): Long

    fun openResponseBodySource(response: Response): Source

    fun cancel()
}
