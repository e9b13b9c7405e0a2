/*
 * Prepares a NativeAd for delivery. It first fetches extra ad JSON from assetsUrl, when set, and
 * merges it into the ad. Then, if the ad carries a VAST tag, it starts loading a VideoView and
 * stores it in the ad's extras. The request is answered through deliverContent(), either at once
 * when there is no VAST tag or from the video ready or error callback. deliverContent() clears the
 * request, so later calls do nothing.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.Log
import app.ads.NativeAd
import com.velvovik.adapters.exchange.api.exceptions.AdapterException
import com.velvovik.adapters.exchange.api.rendering.VideoView
import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.sdk.AdSdk
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewBase
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.mediation.core.VideoLoaderListener
import logging.LogUtils
import org.json.JSONObject
import userdata.UserDataUtils
import vast.UrlLoader
import java.net.HttpURLConnection
import java.net.URL

class NativeVideoLoader @Throws(AdapterException::class) constructor(
    adRequest: NativeRequest,
    val ad: NativeAd
) : VideoViewBase(), VideoLoaderListener {

    /**
     * This is declared before init, so the request is already set when init logs a failure or
     * createVideoView reads it; it becomes null after delivery.
     */
    var adRequest: NativeRequest? = adRequest

    init {
        val jsonUrl = ad.assetsUrl as String?
        if (jsonUrl != null) {
            try {
                // The GET uses 5-second connect and read timeouts. Any failure, including bad
                // JSON, is only logged, and the ad keeps its existing content.
                val connection = URL(jsonUrl).openConnection() as HttpURLConnection
                connection.doOutput = false
                connection.doInput = true
                connection.useCaches = false
                connection.requestMethod = "GET"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.connect()
                val reader = connection.inputStream.bufferedReader()
                val content = reader.use {
                    it.readText()
                }
                ad.merge(NativeAd(JSONObject(content)))
            } catch (e: Throwable) {
                val request = this.adRequest
                if (request != null) {
                    LogUtils.log(request, "Failed to expand native ad content " + Log.getStackTraceString(e), 5)
                }
            }
        }
        createVideoView()
    }

    override fun onVideoReady(view: VideoView, data: UserDataUtils?) {
        view.setVideoViewListener(null)
        deliverContent()
    }

    override fun onVideoError(view: VideoView, error: AdapterException) {
        view.setVideoViewListener(null)
        // Dropping the extras makes the NativeAdBridge built next treat the ad as image-only.
        ad.extras = null
        val request = adRequest
        if (request != null) {
            LogUtils.log(request, "Failed to load video content for Native Ad " + Log.getStackTraceString(error), 5)
        }
        deliverContent()
    }

    fun deliverContent() {
        // The bridge is built from the ad at delivery time, so it sees the merged content and
        // whatever video view the extras hold.
        adRequest?.let {
            val bridge = NativeAdBridge(ad)
            (it as AdRequest2).onAdLoaded(bridge)
        }
        adRequest = null
    }

    @Throws(AdapterException::class)
    fun createVideoView() {
        val request = adRequest ?: return
        val vastContent = ad.vastTag as String?
        if (vastContent != null && !vastContent.isBlank()) {
            val config = ExchangeConfig()
            config.rewarded = false
            config.isVideoAd = true
            config.requestId = (request as AdRequest2).exchangeId()
            config.mode = 4

            val videoView = VideoView(GlobalSettings.contextService.application, config)
            // This loader listens for the video result, and the view starts detached and without
            // autoplay until NativeAdBridge attaches it and turns autoplay on.
            videoView.setVideoViewListener(this)
            videoView.setAutoPlay(false)
            videoView.detach()
            videoView.loadState = 1

            val renderView = videoView.renderView
            renderView.settings = config
            renderView.start()
            val instance = renderView.dispatcher.sdk as AdSdk
            instance.config = config
            config.mode = 4
            (instance.loader as UrlLoader).load(vastContent)

            ad.extras = videoView
        } else {
            // No VAST markup: deliver the ad without video content
            deliverContent()
        }
    }
}
