// Stand-in for the AppLovin SDK's R8-renamed ad view controller a_2: b(view, flag) sets its flag; a (touch),
// s (web view) and o (ad) are the static helpers that TaskRunnable kinds 5-7 run.
package com.applovin.impl.adview

class a_2 {
    @JvmField var enabled = false

    companion object {
        @JvmStatic fun b(view: a_2, flag: Boolean) {
            view.enabled = flag
        }

        @JvmStatic fun a(view: a_2, event: android.view.MotionEvent) {}

        @JvmStatic fun s(view: a_2, webView: android.webkit.WebView) {}

        @JvmStatic fun o(view: a_2, ad: com.applovin.sdk.AppLovinAd) {}
    }
}
