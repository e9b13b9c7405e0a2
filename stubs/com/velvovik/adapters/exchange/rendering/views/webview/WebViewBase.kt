// Stand-ins for the exchange renderer's web views (part of the ad SDK, not in the tree): the base web view of an
// HTML creative, under its log tag, and the ad web view whose client tells its listener of the page; what
// initMraidExpanded sets up inside the SDK does not show, so it does nothing.
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

open class WebViewBase(context: Context) : WebView(context) {
    val logTag: String get() = javaClass.simpleName

    fun initMraidExpanded() {}
}

class AdWebView(context: Context) : WebViewBase(context) {
    val client = AdWebViewClient().also { webViewClient = it }
}

class AdWebViewClient : WebViewClient() {
    @JvmField var listener: Any? = null
}
