// Stand-in for the exchange SDK's R8-renamed transaction (Http1Codec kind 1): a holds its items.
package com.velvovik.adapters.exchange.rendering.loading

class e_2 {
    @JvmField val a = ArrayList<Any?>()
}
