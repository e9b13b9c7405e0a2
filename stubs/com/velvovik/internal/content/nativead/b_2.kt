// Stand-in for the CAS SDK's R8-renamed native ad request b_2 (CAS is an ad SDK Maven Central does not serve): n
// the network's placement, j(error) reports a failed load and d0(ad, extra) a loaded native ad (TaskRunnable
// kinds 20 and 25).
package com.velvovik.internal.content.nativead

import errors.AdError

class b_2(@JvmField val n: String) {
    @JvmField var error: AdError? = null
    @JvmField var ad: com.velvovik.internal.integration.g_2? = null

    fun j(error: AdError) {
        this.error = error
    }

    fun d0(ad: com.velvovik.internal.integration.g_2, extra: Any?) {
        this.ad = ad
    }
}
