// Stand-in for the YSO Network SDK (com.ysocorp.ysonetwork), an outside ad network SDK that Maven Central does not
// serve. Called members only. It loads only from a bid response it can read (JSON with an "adm" field) and, once
// initialized, gives a signal for bid requests.
package com.ysocorp.ysonetwork

import android.app.Activity
import android.content.Context
import android.view.View
import org.json.JSONObject

object YsoNetwork {
    interface LoadListener {
        fun onLoad()
        fun onLoadError(message: String)
    }

    interface BannerListener : LoadListener {
        fun onBannerView(view: View)
        fun onClick()
    }

    interface FullscreenListener : LoadListener {
        fun onDisplay()
        fun onClick()
        fun onClose(completed: Boolean)
    }

    @Volatile private var initialized = false
    private val ready = HashMap<FullscreenListener, String>()

    @JvmStatic fun getSdkVersion(): String = "1.3.6"

    @JvmStatic fun initialize(context: Context) {
        initialized = true
    }

    @JvmStatic fun isInitialized(): Boolean = initialized

    @JvmStatic fun getSignal(): String? = if (initialized) "yso-signal-${System.identityHashCode(this)}" else null

    private fun markup(data: String?): String? =
        runCatching { JSONObject(data ?: return null).optString("adm").takeIf { it.isNotEmpty() } }.getOrNull()

    @JvmStatic fun bannerLoad(context: Context, data: String?, listener: BannerListener) {
        if (markup(data) == null) return listener.onLoadError("Invalid bid response")
        listener.onBannerView(View(context).apply { setOnClickListener { listener.onClick() } })
        listener.onLoad()
    }

    @JvmStatic fun interstitialLoad(context: Context, data: String?, listener: FullscreenListener) =
        fullscreenLoad(data, listener)

    @JvmStatic fun rewardedLoad(context: Context, data: String?, listener: FullscreenListener) =
        fullscreenLoad(data, listener)

    private fun fullscreenLoad(data: String?, listener: FullscreenListener) {
        val adm = markup(data) ?: return listener.onLoadError("Invalid bid response")
        synchronized(ready) { ready[listener] = adm }
        listener.onLoad()
    }

    /** Shows a loaded ad; false when the listener has no ad ready. */
    @JvmStatic fun show(activity: Activity, listener: FullscreenListener): Boolean {
        synchronized(ready) { ready.remove(listener) } ?: return false
        listener.onDisplay()
        return true
    }
}
