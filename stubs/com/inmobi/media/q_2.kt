// Stand-ins for R8-renamed InMobi internals (the SDK is not served): q_2.a(context, k_2) is an R8-merged body of the SDK
// whose work does not show, so it does nothing; k_2 is only passed.
package com.inmobi.media

object q_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(context: android.content.Context, value: k_2) {
    }
}

class k_2
