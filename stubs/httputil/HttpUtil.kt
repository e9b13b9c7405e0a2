// Stand-in for the R8-renamed holder of OkHttp's internal utilities (okhttp3.internal's Util.kt): hands on to them.
package httputil

import java.net.Socket
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okhttp3.internal.headersContentLength
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

object HttpUtil {
    fun <T> immutableListOf(vararg elements: T): List<T> = okhttp3.internal.immutableListOf(*elements)

    fun <T> toImmutableList(list: List<T>): List<T> = list.toImmutableList()

    fun contentLength(response: Response): Long = response.headersContentLength()

    fun closeQuietly(socket: Socket) = socket.closeQuietly()
}
