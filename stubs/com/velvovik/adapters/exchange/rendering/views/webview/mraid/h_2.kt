// Stand-in for the CAS exchange renderer's R8-renamed pending metrics request h_2: a the views it waits for, e
// how many are still to measure, b the handler that f (its runnable) is posted to.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.os.Handler

class h_2(@JvmField val a: List<Any>, @JvmField val b: Handler, @JvmField val f: Runnable) {
    @JvmField var e = 0
}
