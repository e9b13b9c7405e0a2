// Stand-in for the CAS SDK exchange renderer's logger (the mediation core is an ad service): an error line under a
// tag.
package com.velvovik.adapters.exchange

import android.util.Log

object ExchangeLogger {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
