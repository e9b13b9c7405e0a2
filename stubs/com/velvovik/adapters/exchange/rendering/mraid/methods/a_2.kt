// Stand-in for an R8-renamed Compose runtime tracker of remembered values, placed under the CAS SDK's package: h its
// set of remembered observers, f the abandon set (b(observer) adds one), e(scope) records a recompose scope.
package com.velvovik.adapters.exchange.rendering.mraid.methods

class a_2(@JvmField val f: Any?) {
    @JvmField
    var h: Any? = null

    @JvmField
    val scopes = ArrayList<h0.C0_2>()

    fun e(scope: h0.C0_2) {
        scopes.add(scope)
    }
}
