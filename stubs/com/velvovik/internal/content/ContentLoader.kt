// Stand-in for the CAS SDK's content loader (the mediation core is an ad service): the source it loads from, and
// the result it was handed from that source's payload.
package com.velvovik.internal.content

class ContentLoader(@JvmField val source: ContentSource) {
    var result: Any? = null
        private set

    fun handleResult(payload: Any?) {
        result = payload
    }
}

class ContentSource(@JvmField val payload: Any?)
