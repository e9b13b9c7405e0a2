// Stand-in for the exchange SDK's R8-renamed utilities (Http1Codec kind 2): a the shared instance that is touched
// before a VAST response is read, i(text) whether a text is blank.
package com.velvovik.adapters.exchange.rendering.utils.helpers

object b_2 {
    @JvmField val a = this

    @JvmStatic
    fun i(text: String?): Boolean = text.isNullOrBlank()
}
