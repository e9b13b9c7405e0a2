// Stand-in for the ironSource SDK's R8-renamed task helper Kf: c(task, flag) keeps the flag last set.
package com.ironsource

object Kf {
    @JvmField var enabled = false

    @JvmStatic fun c(task: Runnable, flag: Boolean) {
        enabled = flag
    }
}
