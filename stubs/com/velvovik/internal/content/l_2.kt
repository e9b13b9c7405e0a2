// Stand-in for the CAS SDK's R8-renamed ad content agent l_2 (CAS is an ad SDK Maven Central does not serve): c its
// request (d the CAS id), j its state, l(error) the failed event and E(impression) the impression event
// (TaskRunnable kinds 21-23).
package com.velvovik.internal.content

import errors.AdError

class l_2(@JvmField val c: Request) {
    @JvmField var j = 0
    @JvmField var error: AdError? = null
    @JvmField var impression: c_2? = null

    fun l(error: AdError) {
        this.error = error
    }

    fun E(impression: c_2) {
        this.impression = impression
    }

    class Request(@JvmField val d: String)
}
