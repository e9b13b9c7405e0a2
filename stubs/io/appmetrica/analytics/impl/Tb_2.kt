// Stand-in for the AppMetrica SDK's R8-renamed component Tb_2: a(component, flag) sets its flag.
package io.appmetrica.analytics.impl

class Tb_2 {
    @JvmField var enabled = false

    companion object {
        @JvmStatic fun a(component: Tb_2, flag: Boolean) {
            component.enabled = flag
        }
    }
}
