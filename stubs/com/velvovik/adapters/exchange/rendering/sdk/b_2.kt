// Stand-in for an R8-merged class of the CAS SDK under its R8 name, as DispatchTask (kind 14, toString) uses its kind
// 22, an entry of a toString helper's value chain: the value and the next entry; and as Http1Codec kind 1 builds it:
// the transaction manager's callback, bound to the manager (target). Called members only.
package com.velvovik.adapters.exchange.rendering.sdk

class b_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var d: Any? = null

    @JvmField
    var e: b_2? = null

    @JvmField
    var target: Any? = null

    constructor(target: Any?) : this(0, false) {
        this.target = target
    }
}
