// Stand-in for the Talmevex ad SDK banner loader (com.talmevex.adsdk.api.banner). Called members only.
package com.talmevex.adsdk.api.banner

import com.talmevex.adsdk.api.AdLoadCallback
import com.talmevex.adsdk.api.BannerAd
import com.talmevex.adsdk.api.fill

interface BannerAdLoadCallback : AdLoadCallback {
    fun onBannerAdLoaded(ad: BannerAd)
}

class BannerAdLoad private constructor(val placementId: String) {
    class Builder {
        private var placementId = ""
        fun withPlacementId(id: String) = apply { placementId = id }
        fun build() = BannerAdLoad(placementId)
    }
}

class BannerAdLoader private constructor(private val callback: BannerAdLoadCallback) {
    fun loadAd(load: BannerAdLoad) {
        fill(load.placementId, callback, ::BannerAd, callback::onBannerAdLoaded)
    }

    class Builder {
        private var callback: BannerAdLoadCallback? = null
        fun withAdLoadCallback(callback: BannerAdLoadCallback) = apply { this.callback = callback }
        fun build() = BannerAdLoader(checkNotNull(callback))
    }
}
