// Stand-in for the exchange renderer's load error (part of the ad SDK, not in the tree); a VAST failure gives its
// VAST error code.
package com.velvovik.adapters.exchange.api.exceptions

class AdapterException(message: String, @JvmField val code: Int) : Exception(message) {
    constructor(message: String) : this(message, 0)

    constructor(code: Int) : this("VAST error $code", code)
}
