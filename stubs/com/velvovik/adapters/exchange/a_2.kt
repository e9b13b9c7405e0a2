// Stand-in for the R8-renamed logger of the CAS SDK's exchange renderer: a message at a log level under a tag (b), or
// an error (a).
package com.velvovik.adapters.exchange

import android.util.Log

object a_2 {
    @JvmStatic
    fun b(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }

    @JvmStatic
    fun a(tag: String, message: String) {
        Log.e(tag, message)
    }
}
