// Stand-in for the exchange renderer's base ad view, which the tree does not hold: it keeps the broadcast actions it is handed.
package com.velvovik.adapters.exchange.rendering.views.base

import android.content.Context
import android.widget.FrameLayout

open class BaseAdView(context: Context) : FrameLayout(context) {
    @JvmField var lastBroadcastAction: String? = null

    open fun handleBroadcastAction(action: String) {
        lastBroadcastAction = action
    }
}
