// Stand-ins for R8-renamed InMobi internals (the SDK is not served): c_2.a(c_2, C5_2) is an R8-merged body of the SDK
// whose work does not show, so it does nothing; C5_2 is only passed.
package com.inmobi.media

class c_2 {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(owner: c_2, value: C5_2) {
        }
    }
}

class C5_2
