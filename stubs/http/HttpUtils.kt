// Stand-in for the CAS SDK's HTTP helpers (the mediation core is an ad service): a request's body of a media type,
// and the request run at once through the mediation's HTTP client.
package http

import com.velvovik.internal.http.HttpRequestTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import qe.D_2
import qe.J_2

object HttpUtils {
    @JvmStatic
    fun setBody(request: D_2, body: String, contentType: String) {
        request.post(body.toRequestBody(contentType.toMediaType()))
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun execute(request: D_2, source: Any): J_2 = J_2(HttpRequestTask.client.newCall(request.build()).execute())
}
