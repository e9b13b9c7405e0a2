// Stand-ins for R8-renamed InMobi internals (the SDK is not served): Sn.a(view, Rn) is an R8-merged body of the SDK
// whose work does not show, so it does nothing; Rn is only passed.
package com.inmobi.media

object Sn {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(view: android.view.View, value: Rn) {
    }
}

class Rn
