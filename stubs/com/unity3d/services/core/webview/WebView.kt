// Stand-in for the Unity Ads SDK's core WebView (not on Maven Central): its insets hook passes the insets on.
package com.unity3d.services.core.webview

import android.view.View
import insets.InsetsSnapshot

class WebView {
    companion object {
        @JvmStatic
        fun a(webView: WebView, view: View, insets: InsetsSnapshot): InsetsSnapshot = insets
    }
}
