// Stand-in for the Mintegral SDK's R8-renamed system helper a_2: d(helper, flag) sets its flag.
package com.mbridge.msdk.system

class a_2 {
    @JvmField var enabled = false

    companion object {
        @JvmStatic fun d(helper: a_2, flag: Boolean) {
            helper.enabled = flag
        }
    }
}
