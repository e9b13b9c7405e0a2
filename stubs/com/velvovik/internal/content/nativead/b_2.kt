// Stand-in for the CAS SDK's R8-renamed native ad request b_2 (CAS is an ad SDK Maven Central does not serve): n
// the network's placement, j(error) reports a failed load and d0(ad, extra) a loaded native ad (TaskRunnable
// kinds 20 and 25); and as DispatchTask.addNativeAdEvent reads it: the format h, the response e with its source id,
// the label v() and the cost l; SwitchTask kind 24 reads it as a mediation request (core.n);
// O(token) keeps the bidding token the network gave (CallbackWrapper).
package com.velvovik.internal.content.nativead

import errors.AdError

class b_2(@JvmField val n: String) : com.velvovik.mediation.core.n, com.velvovik.mediation.core.i_2 {
    @JvmField var token: String? = null

    @JvmField var error: AdError? = null
    @JvmField var ad: com.velvovik.internal.integration.g_2? = null
    lateinit var h: com.velvovik.sdk.b_2
    @JvmField var e: Response? = null
    @JvmField var l = 0.0
    @JvmField var label = ""

    fun O(token: String) {
        this.token = token
    }

    fun j(error: AdError) {
        this.error = error
    }

    fun d0(ad: com.velvovik.internal.integration.g_2, extra: Any?) {
        this.ad = ad
    }

    fun v(): String = label

    class Response(@JvmField val d: Source?)

    class Source(@JvmField val b: Int)
}
