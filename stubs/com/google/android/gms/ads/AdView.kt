// Stand-in for the Google Mobile Ads SDK's banner view and banner size (com.google.android.gms.ads), which Maven
// Central does not serve. Called members only: the view loads plainly once the SDK is initialized.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** An inline adaptive size: the given width, with the given maximum height. */
        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int): AdSize = AdSize(width, maxHeight)
    }
}

/** The events of a banner view. */
abstract class AdListener

class AdView(context: Context) : FrameLayout(context) {
    private var adListener: AdListener? = null

    fun getAdListener(): AdListener? = adListener

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    var adUnitId: String = ""
    var adSize: AdSize? = null
        private set
    var isLoaded = false
        private set
    var isPaused = false
        private set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    /**
     * Never calls the AdListener, only setting isLoaded on the main thread; the real view reports
     * onAdLoaded or onAdFailedToLoad to its listener.
     */
    fun loadAd(request: AdRequest) {
        MobileAds.mainHandler.post { isLoaded = MobileAds.isInitialized && adUnitId.isNotEmpty() && adSize != null }
    }

    fun pause() { isPaused = true }
    fun resume() { isPaused = false }

    fun destroy() {
        isLoaded = false
        removeAllViews()
    }
}
