// Stand-in for the AppLovin SDK's R8-renamed web view helper p8_2: e(webView, flag) keeps the flag last set.
package com.applovin.impl

object p8_2 {
    @JvmField var enabled = false

    @JvmStatic fun e(view: android.webkit.WebView, flag: Boolean) {
        enabled = flag
    }
}
