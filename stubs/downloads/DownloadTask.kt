// Stand-in for the exchange SDK's network task under an R8 name: fetches the request's URL (a, with query b) with
// its user agent (d) and method (e) through OkHttp and gives the response body.
package downloads

import android.os.AsyncTask
import com.velvovik.adapters.exchange.rendering.loading.f_2
import com.velvovik.adapters.exchange.rendering.networking.c_2
import com.velvovik.internal.http.HttpRequestTask
import okhttp3.Request

@Suppress("DEPRECATION")
class DownloadTask(val loader: f_2) : AsyncTask<c_2, Unit, String?>() {
    override fun doInBackground(vararg params: c_2): String? {
        val request = params[0]
        val url = if (request.b != null) "${request.a}?${request.b}" else request.a!!
        val call = Request.Builder().url(url).method(request.e ?: "GET", null).header("User-Agent", request.d ?: "").build()
        return HttpRequestTask.client.newCall(call).execute().use { it.body?.string() }
    }
}
