// Stand-in for the R8-renamed logger of the CAS SDK's exchange renderer: a message at a log level under a tag.
package com.velvovik.adapters.exchange

import android.util.Log

object a_2 {
    @JvmStatic
    fun b(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }
}
