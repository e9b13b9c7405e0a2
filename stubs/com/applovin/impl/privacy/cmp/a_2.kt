// Stand-in for an R8-renamed class of the AppLovin SDK's consent flow (an ad SDK Maven Central does not serve) that
// only SwitchTask (kind 15) calls: f is the step after the consent form answers; its work does not show, so it is empty.
package com.applovin.impl.privacy.cmp

import com.applovin.impl.m0_2
import com.google.android.ump.FormError

class a_2 {
    class a_3

    companion object {
        @JvmStatic fun f(sdk: m0_2, listener: a_3, form: a_2, error: FormError) {}
    }
}
