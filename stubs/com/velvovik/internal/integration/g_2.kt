// Stand-ins for the CAS SDK's R8-renamed integration glue (CAS is an ad SDK Maven Central does not serve): g_2 the
// native ad handed to a request, wrapping the mediation's loaded ad; c_2 the receiver whose a(event) takes an
// event b_2 (TaskRunnable kinds 24 and 25).
package com.velvovik.internal.integration

class g_2(@JvmField val ad: com.velvovik.mediation.core.j_2)

class b_2

class c_2 {
    @JvmField val events = ArrayList<b_2>()

    fun a(event: b_2) {
        events.add(event)
    }
}
