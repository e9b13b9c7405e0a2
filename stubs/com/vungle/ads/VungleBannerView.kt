// Stand-in for the Vungle SDK's banner view and banner sizes (com.vungle.ads), an ad SDK Maven Central does not
// serve. Called members only: a banner loads once the SDK has started, and finishAd ends it.
package com.vungle.ads

import android.content.Context
import android.widget.RelativeLayout

class VungleAdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = VungleAdSize(320, 50)
        @JvmField val BANNER_LEADERBOARD = VungleAdSize(728, 90)
        @JvmField val MREC = VungleAdSize(300, 250)

        /** The largest standard banner size that fits the given width and height; the plain banner when none fits. */
        @JvmStatic
        fun getValidAdSizeFromSize(width: Int, height: Int, placementId: String): VungleAdSize =
            listOf(MREC, BANNER_LEADERBOARD, BANNER).firstOrNull { it.width <= width && it.height <= height } ?: BANNER
    }
}

class VungleBannerView(context: Context, val placementId: String, val adSize: VungleAdSize) : RelativeLayout(context) {
    var isLoaded = false
        private set

    fun load() {
        // Here loading needs only a started SDK and adds no ad, unlike Vungle's, which fetches one
        // to show.
        VungleAds.mainHandler.post { isLoaded = VungleAds.isInitialized() }
    }

    fun finishAd() {
        isLoaded = false
        removeAllViews()
    }
}
