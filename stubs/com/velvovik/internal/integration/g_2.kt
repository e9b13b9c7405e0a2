// Stand-ins for the CAS SDK's R8-renamed integration glue (CAS is an ad SDK Maven Central does not serve): g_2 the
// native ad handed to a request, wrapping the mediation's loaded ad; c_2 the receiver whose a(event) takes an
// event b_2 (TaskRunnable kinds 24 and 25), and the integration page's row whose b is its label; b_2 a status
// (a its value, b its detail, c its level, d its title); f_2 an adapter's row (a its name, b its version status,
// c its SDK status, d its format status) (Http1Codec kind 3).
package com.velvovik.internal.integration

import android.content.Context
import android.widget.TextView

class g_2(@JvmField val ad: com.velvovik.mediation.core.j_2)

class b_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Byte, @JvmField val d: String?) {
    constructor() : this(null, null, 0, null)

    constructor(a: String?, b: String?, c: Byte) : this(a, b, c, null)
}

class c_2() {
    @JvmField val events = ArrayList<b_2>()

    lateinit var b: TextView

    constructor(context: Context) : this() {
        b = TextView(context)
    }

    fun a(event: b_2) {
        events.add(event)
    }
}

class f_2(@JvmField val a: String, @JvmField var b: b_2) {
    constructor(a: String) : this(a, b_2())

    @JvmField var c: b_2 = b_2()
    @JvmField var d: b_2? = null
}
