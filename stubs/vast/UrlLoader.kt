// Stand-in for the exchange renderer's VAST loader (part of the ad SDK, not in the tree): it reads the media file out of
// the VAST markup and, on the main thread, has the render view play it, or fails the render when there is none.
package vast

import android.os.Handler
import android.os.Looper
import com.velvovik.adapters.exchange.api.exceptions.AdapterException
import com.velvovik.adapters.exchange.rendering.views.RenderView

class UrlLoader(private val renderView: RenderView) {
    fun load(vast: String) {
        val url = MEDIA_FILE.find(vast)?.groupValues?.get(1)
        Handler(Looper.getMainLooper()).post {
            if (url == null) renderView.listener?.onFailed(AdapterException("No media file in the VAST markup"))
            else renderView.playMedia(url)
        }
    }

    private companion object {
        val MEDIA_FILE = Regex("<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^\\s<\\]]+)")
    }
}
