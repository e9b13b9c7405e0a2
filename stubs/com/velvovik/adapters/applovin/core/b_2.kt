// Stand-in for the CAS AppLovin adapter's R8-renamed MAX listener bridge (b_2) that only SwitchTask (kind 21) uses:
// l takes the load failure, which it keeps.
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError

class b_2 {
    @JvmField var error: MaxAdapterError? = null

    fun l(error: MaxAdapterError) {
        this.error = error
    }
}
