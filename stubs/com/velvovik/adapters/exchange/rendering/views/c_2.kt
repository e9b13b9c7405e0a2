// Stand-in for the exchange SDK's R8-renamed holder of a transaction's listener (Http1Codec kind 1): g is the
// listener, whose S takes a load error and I is told that the ad collapsed (CallbackWrapper.collapseAd).
package com.velvovik.adapters.exchange.rendering.views

import com.velvovik.adapters.exchange.api.exceptions.AdapterException

class c_2(@JvmField val g: Listener) {
    interface Listener {
        fun S(error: AdapterException)

        fun I()
    }
}
