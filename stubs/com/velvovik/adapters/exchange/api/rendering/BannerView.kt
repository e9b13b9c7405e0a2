// Stand-in for the exchange renderer's banner view (part of the ad SDK, not in the tree): it renders the bid into itself
// through a render view and tells its listener.
package com.velvovik.adapters.exchange.api.rendering

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.api.exceptions.AdapterException
import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.bidding.BiddingRequest
import com.velvovik.adapters.exchange.rendering.views.RenderView
import com.velvovik.mediation.core.ViewDelegate
import java.lang.ref.WeakReference

class BannerView(context: Context, private val config: ExchangeConfig) : FrameLayout(context) {
    var listener: ViewDelegate? = null
    private val renderView = RenderView(context, RenderViewListener(this, 2), this, null)

    fun setActivityForVideo(activity: Activity) {
        renderView.activityRef = WeakReference(activity)
    }

    @Throws(AdapterException::class)
    fun loadBanner(bidding: BiddingRequest) {
        if (bidding.markup.isBlank()) throw AdapterException("The bid has no markup")
        renderView.render(config, bidding)
    }

    @Throws(AdapterException::class)
    fun loadVideo(bidding: BiddingRequest) {
        if (!bidding.isVideo) throw AdapterException("The bid has no VAST markup")
        renderView.render(config, bidding)
    }

    fun onLoadError(error: AdapterException) {
        listener?.onAdViewFailed(error)
    }

    fun release() = renderView.destroy()
}
