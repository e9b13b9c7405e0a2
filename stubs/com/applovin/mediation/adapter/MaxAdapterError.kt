// Stand-in for AppLovin MAX's adapter error (an ad SDK Maven Central does not serve), as SwitchTask (kind 21) uses it.
package com.applovin.mediation.adapter

class MaxAdapterError(val message: String) {
    companion object {
        @JvmField val INTERNAL_ERROR = MaxAdapterError("Internal error")
    }
}
