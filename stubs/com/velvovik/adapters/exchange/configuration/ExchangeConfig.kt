// Stand-in for the exchange renderer's ad settings (part of the ad SDK, not in the tree): the called fields, and the id
// of the render's browser-close broadcast.
package com.velvovik.adapters.exchange.configuration

import android.util.Size
import java.util.concurrent.atomic.AtomicInteger

class ExchangeConfig {
    var size: Size? = null
    var mode = 0
    var rewarded = false
    var isVideoAd = false
    var requestId: String? = null
    val broadcastId = ids.incrementAndGet()

    private companion object {
        val ids = AtomicInteger()
    }
}
