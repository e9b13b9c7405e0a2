// Stand-ins for R8-renamed InMobi internals (the SDK is not served): Zo.a(container, Yo) is an R8-merged body of the SDK
// whose work does not show, so it does nothing; Yo is only passed.
package com.inmobi.media

object Zo {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(container: android.view.View, value: Yo) {
    }
}

class Yo
