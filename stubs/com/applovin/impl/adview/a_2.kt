// Stand-in for the AppLovin SDK's R8-renamed ad view controller a_2: b(view, flag) sets its flag.
package com.applovin.impl.adview

class a_2 {
    @JvmField var enabled = false

    companion object {
        @JvmStatic fun b(view: a_2, flag: Boolean) {
            view.enabled = flag
        }
    }
}
