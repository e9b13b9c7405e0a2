// Stand-in for the exchange renderer's render listener (part of the ad SDK, not in the tree): it passes a render's
// result on to the view it renders in, an interstitial (kind 0), a video view (1) or a banner (2).
package com.velvovik.adapters.exchange.api.rendering

import android.view.View
import com.velvovik.adapters.exchange.api.exceptions.AdapterException

class RenderViewListener(private val view: View, private val kind: Int) {
    fun onLoaded() {
        when (kind) {
            0 -> (view as InterstitialView).interstitialViewListener?.onAdViewLoaded()
            1 -> (view as VideoView).let { it.listener?.onVideoReady(it, null) }
            else -> (view as BannerView).listener?.onAdViewLoaded()
        }
    }

    fun onFailed(error: AdapterException) {
        when (kind) {
            0 -> (view as InterstitialView).interstitialViewListener?.onAdViewFailed(error)
            1 -> (view as VideoView).let { it.listener?.onVideoError(it, error) }
            else -> (view as BannerView).onLoadError(error)
        }
    }
}
