// Stand-in for the CAS exchange renderer's web view under its R8 name: a WebView, into which DispatchTask (kind 11)
// loads a script; its MRAID interface has g, the page's properties (CallbackWrapper).
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView

open class i_2(context: Context) : WebView(context) {
    private val mraidInterface = MraidInterface()

    fun getMRAIDInterface(): MraidInterface = mraidInterface

    class MraidInterface {
        @JvmField var g: Any = Any()
    }
}
