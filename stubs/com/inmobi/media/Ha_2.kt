// Stand-in for an R8-renamed InMobi internal: a(self, unit, element) handles one element of an ads unit
// (nothing is done with it in this stand-in).
package com.inmobi.media

class Ha_2 {
    companion object {
        @JvmStatic
        fun a(self: Ha_2, unit: Vf, element: xi): Any? = Unit

        /** A deferred step with three strings (SwitchTask kind 27); its work does not show from the call (empty). */
        @JvmStatic
        fun a(self: Ha_2, first: String, second: String, third: String) {}
    }
}
