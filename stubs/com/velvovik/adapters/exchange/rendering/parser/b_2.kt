// Stand-in for the exchange SDK's R8-renamed VAST response parser (Http1Codec kind 2): keeps the response; e holds
// the parsed document, whose a is its ads (vast.l_2), a the parser of the next response of a wrapper chain. How the
// SDK reads a VAST document into its model cannot be seen from the callers, so no ad is read from it.
package com.velvovik.adapters.exchange.rendering.parser

class b_2(@JvmField val response: String) {
    @JvmField var a: b_2? = null
    @JvmField val e = Document()

    class Document {
        @JvmField var a: Any? = ArrayList<Any?>()
    }
}
