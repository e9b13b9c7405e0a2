// Stand-in for AppMetrica's R8-renamed deferred starter: a(starter) marks it started once its barrier lifts.
package io.appmetrica.analytics.impl

class J5_2 {
    @JvmField var started = false

    companion object {
        @JvmStatic fun a(starter: J5_2) {
            starter.started = true
        }
    }
}
