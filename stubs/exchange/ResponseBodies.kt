// Stand-in for the R8-renamed holder of OkHttp's Response.promisesBody (okhttp3.internal.http): hands on to it.
package exchange

import okhttp3.Response
import okhttp3.internal.http.promisesBody

object ResponseBodies {
    fun promisesBody(response: Response): Boolean = response.promisesBody()
}
