/*
 * Wraps a BannerView so the mediation layer can load and display an exchange banner. The
 * constructor fixes the ad size and layout params before any call. load() then registers this
 * bridge as the view's listener and starts a video or plain banner load from the bidding request.
 * createView() hands that same view to mediation, and destroy() releases it.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.api.exceptions.AdapterException
import com.velvovik.adapters.exchange.api.rendering.BannerView
import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.bidding.BiddingRequest
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.api.MediationListener
import com.velvovik.mediation.core.AdBridgeBase
import com.velvovik.mediation.core.BannerAdapter
import com.velvovik.mediation.core.LoadRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.ViewDelegate
import display.DisplayUtils

class BannerBridge(
    request: MediationRequest,
    val bidding: BiddingRequest
) : AdBridgeBase(), BannerAdapter, ViewDelegate {

    val bannerView: BannerView
    var request: MediationRequest

    init {
        val config = ExchangeConfig()
        val contextService = GlobalSettings.contextService
        bannerView = BannerView(contextService.application, config)
        this.request = request
        // The size is taken from the request only when both bidding dimensions are zero, so a bid
        // of 0x50 keeps its own values.
        if (bidding.width == 0 && bidding.height == 0) {
            val size = (request as BannerRequest).adSize
            bidding.width = size.width
            bidding.height = size.height
        }
        val app = contextService.application
        // Layout params get the dimensions passed through DisplayUtils.dp, while config.size below
        // keeps the unconverted bidding values.
        val widthPx = DisplayUtils.dp(app, bidding.width)
        val heightPx = DisplayUtils.dp(app, bidding.height)
        bannerView.layoutParams = ViewGroup.LayoutParams(widthPx, heightPx)
        config.size = Size(bidding.width, bidding.height)
        config.mode = 1
    }

    override fun createView(request: MediationRequest, listener: MediationListener): View {
        val adView = bannerView
        overrideImpressionHandling(adView)
        return adView
    }

    override fun destroy() {
        super.destroy()
        bannerView.release()
    }

    override fun load(request: LoadRequest) {
        this.request = request as BannerRequest
        val activity = GlobalSettings.contextService.getActivity()
        val bannerView = bannerView
        if (activity != null)
            bannerView.setActivityForVideo(activity)
        val bidding = bidding
        // The listener is set before loading so load callbacks reach this bridge.
        bannerView.listener = this
        // An AdapterException from either load is reported through bannerView.onLoadError instead
        // of escaping load().
        try {
            if (bidding.isVideo) {
                bannerView.loadVideo(bidding)
            } else {
                bannerView.loadBanner(bidding)
            }
        } catch (e: AdapterException) {
            bannerView.onLoadError(e)
        }
    }
}
