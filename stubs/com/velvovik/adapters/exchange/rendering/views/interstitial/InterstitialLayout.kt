// Stand-in for the exchange renderer's interstitial layout (part of the ad SDK, not in the tree): its default close
// button or a custom close view, and the visibility kept for a custom close view not made yet.
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.view.View

class InterstitialLayout(@JvmField val closeButton: View) {
    @JvmField var isDefaultClose = true
    @JvmField var customCloseView: View? = null
    @JvmField var pendingCloseVisibility = View.GONE
}
