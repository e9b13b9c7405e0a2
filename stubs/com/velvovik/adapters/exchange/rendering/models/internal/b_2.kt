// Stand-in for the exchange SDK's R8-renamed VAST load result (Http1Codec kind 2): the parsers of a finished
// wrapper chain, or the error that stopped it.
package com.velvovik.adapters.exchange.rendering.models.internal

import com.velvovik.adapters.exchange.api.exceptions.AdapterException

class b_2(@JvmField val parsers: Array<com.velvovik.adapters.exchange.rendering.parser.b_2>?, @JvmField val error: AdapterException?) {
    constructor(error: AdapterException) : this(null, error)

    constructor(parsers: Array<com.velvovik.adapters.exchange.rendering.parser.b_2>) : this(parsers, null)
}
