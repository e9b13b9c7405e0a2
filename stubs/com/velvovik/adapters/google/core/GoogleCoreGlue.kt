// Stand-ins for the CAS Google adapter's R8-renamed internals that only SwitchTask (kind 24) uses: e_2 is the adapter,
// whose settings c tell (g()) whether the ad is shown in its own view; a_2.c is the load failure the adapter reports.
package com.velvovik.adapters.google.core

import com.google.android.gms.ads.AdError

class e_2(@JvmField val c: Settings) {
    class Settings(@JvmField val customView: Boolean) {
        fun g(): Boolean = customView
    }
}

object a_2 {
    @JvmField val c = AdError(0, "Internal error", "com.velvovik")
}
