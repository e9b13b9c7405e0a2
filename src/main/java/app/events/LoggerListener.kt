/*
 * Listens to OkHttp call events and logs only the failures, with the request's method, URL and the
 * IOException, under the OkHttp tag.
 */
package app.events

import app.logging.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/** Logs each HTTP call that fails; [kind] is the index that R8 class merging gave it (the graph passes 0). */
class LoggerListener(private val logger: Logger, val kind: Int) : EventListener() {
    override fun callFailed(call: Call, ioe: IOException) {
        logger.e("OkHttp", "${call.request().method} ${call.request().url} failed", ioe)
    }
}
