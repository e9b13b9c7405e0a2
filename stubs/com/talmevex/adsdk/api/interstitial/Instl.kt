// Stand-in for the Talmevex ad SDK interstitial loader (com.talmevex.adsdk.api.interstitial). Called members only.
package com.talmevex.adsdk.api.interstitial

import com.talmevex.adsdk.api.AdLoadCallback
import com.talmevex.adsdk.api.InstlAd
import com.talmevex.adsdk.api.fill

interface InstlAdLoadCallback : AdLoadCallback {
    fun onInstlAdLoaded(ad: InstlAd)
}

class InstlAdLoad private constructor(val placementId: String) {
    class Builder {
        private var placementId = ""
        fun withPlacementId(id: String) = apply { placementId = id }
        fun build() = InstlAdLoad(placementId)
    }
}

class InstlAdLoader private constructor(private val callback: InstlAdLoadCallback) {
    fun loadAd(load: InstlAdLoad) {
        fill(load.placementId, callback, ::InstlAd, callback::onInstlAdLoaded)
    }

    class Builder {
        private var callback: InstlAdLoadCallback? = null
        fun withAdLoadCallback(callback: InstlAdLoadCallback) = apply { this.callback = callback }
        fun build() = InstlAdLoader(checkNotNull(callback))
    }
}
