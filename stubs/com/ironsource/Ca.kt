// Stand-ins for R8-renamed ironSource SDK internals (com.ironsource.*, not on Maven Central) that only SwitchTask (its
// else kind) calls: Ca.b is a deferred step of a loader with a timeout; its work does not show from the call (empty).
package com.ironsource

class f3_2

class Ca {
    companion object {
        @JvmStatic fun b(self: Ca, loader: L2_2, source: f3_2, timeout: Long?) {}
    }
}
