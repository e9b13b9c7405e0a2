// Stand-in for the exchange renderer's video view (part of the ad SDK, not in the tree): a render view plays the VAST
// media file in it; its loader hears when that is ready.
package com.velvovik.adapters.exchange.api.rendering

import android.content.Context
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.views.RenderView
import com.velvovik.mediation.core.VideoLoaderListener

class VideoView(context: Context, config: ExchangeConfig) : FrameLayout(context) {
    var listener: VideoLoaderListener? = null
        private set
    var loadState = 0
    private var autoPlay = false
    val renderView = RenderView(context, RenderViewListener(this, 1), this, null).apply { settings = config }

    fun setVideoViewListener(listener: VideoLoaderListener?) {
        this.listener = listener
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setOnClickVideoListener(listener: OnClickListener) = setOnClickListener(listener)

    fun attach() {
        if (autoPlay) renderView.player?.start()
    }

    fun detach() {
        renderView.player?.pause()
    }

    fun release() = renderView.destroy()
}
