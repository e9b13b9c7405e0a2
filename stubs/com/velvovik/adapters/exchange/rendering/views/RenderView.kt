// Stand-in for the exchange renderer's render view (part of the ad SDK, not in the tree): it renders a bid plainly,
// HTML markup in a web view and a VAST bid's media file in a video player, into its host view.
package com.velvovik.adapters.exchange.rendering.views

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import com.velvovik.adapters.exchange.api.rendering.RenderViewListener
import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.bidding.BiddingRequest
import com.velvovik.adapters.exchange.rendering.models.AdModel
import com.velvovik.adapters.exchange.rendering.sdk.AdSdk
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialController
import java.lang.ref.WeakReference

class RenderView(
    private val context: Context,
    val listener: RenderViewListener?,
    private val host: ViewGroup,
    private val controller: InterstitialController?
) {
    var settings = ExchangeConfig()
    var activityRef: WeakReference<Activity>? = null
    var model: AdModel? = null
    var player: android.widget.VideoView? = null
    val dispatcher = Dispatcher()

    /** Starts the render's SDK state, which holds its VAST loader. */
    fun start() {
        dispatcher.sdk = AdSdk(this)
    }

    fun render(config: ExchangeConfig, bidding: BiddingRequest) {
        settings = config
        model = AdModel(bidding).also { controller?.model = it }
        if (bidding.isVideo) {
            start()
            dispatcher.sdk!!.loader.load(bidding.markup)
            return
        }
        host.addView(WebView(context).apply { loadDataWithBaseURL(null, bidding.markup, "text/html", "UTF-8", null) })
        listener?.onLoaded()
    }

    /** Puts the VAST media file in a player; the render is then loaded. */
    fun playMedia(url: String) {
        player = android.widget.VideoView(context).apply { setVideoURI(Uri.parse(url)) }
        host.addView(player)
        listener?.onLoaded()
    }

    /** Removes the render; a close that comes after this is pending. */
    fun destroy() {
        dispatcher.pendingClosing = true
        player?.stopPlayback()
        host.removeAllViews()
    }

    class Dispatcher {
        var sdk: AdSdk? = null
        internal var pendingClosing = false

        fun isPendingClosing() = pendingClosing
    }
}
