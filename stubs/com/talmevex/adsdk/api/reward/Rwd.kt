// Stand-in for the Talmevex ad SDK rewarded loader (com.talmevex.adsdk.api.reward). Called members only.
package com.talmevex.adsdk.api.reward

import com.talmevex.adsdk.api.AdLoadCallback
import com.talmevex.adsdk.api.RwdAd
import com.talmevex.adsdk.api.fill

interface RwdAdLoadCallback : AdLoadCallback {
    fun onRwdAdLoaded(ad: RwdAd)
}

class RwdAdLoad private constructor(val placementId: String) {
    class Builder {
        private var placementId = ""
        fun withPlacementId(id: String) = apply { placementId = id }
        fun build() = RwdAdLoad(placementId)
    }
}

class RwdAdLoader private constructor(private val callback: RwdAdLoadCallback) {
    fun loadAd(load: RwdAdLoad) {
        fill(load.placementId, callback, ::RwdAd, callback::onRwdAdLoaded)
    }

    class Builder {
        private var callback: RwdAdLoadCallback? = null
        fun withAdLoadCallback(callback: RwdAdLoadCallback) = apply { this.callback = callback }
        fun build() = RwdAdLoader(checkNotNull(callback))
    }
}
