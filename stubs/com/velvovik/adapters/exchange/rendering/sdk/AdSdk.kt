// Stand-in for the exchange renderer's per-render SDK state (part of the ad SDK, not in the tree): its settings and the
// VAST loader of the render view.
package com.velvovik.adapters.exchange.rendering.sdk

import com.velvovik.adapters.exchange.configuration.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.views.RenderView
import vast.UrlLoader

class AdSdk(renderView: RenderView) {
    var config: ExchangeConfig? = null
    val loader = UrlLoader(renderView)
}
