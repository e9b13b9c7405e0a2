// Stand-in for the exchange renderer's model of an HTML creative (part of the ad SDK, not in the tree): the view it
// renders in, and the tracker of its interaction that hears the page loaded.
package com.velvovik.adapters.exchange.rendering.models

import android.view.View

class HtmlCreativeModel(@JvmField val view: View) {
    @JvmField val interaction = Interaction()

    class Interaction {
        @JvmField val tracker = Tracker()
    }

    class Tracker {
        var isLoaded = false
            private set

        fun onLoaded() {
            isLoaded = true
        }
    }
}
