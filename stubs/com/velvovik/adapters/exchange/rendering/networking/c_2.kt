// Stand-in for the exchange SDK's R8-renamed request parameters (Http1Codec kind 2): a the URL, b its query, c the
// request's name, d the user agent, e the method.
package com.velvovik.adapters.exchange.rendering.networking

class c_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null
}
