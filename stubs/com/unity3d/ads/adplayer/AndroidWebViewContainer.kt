// Stand-in for the Unity Ads SDK's AndroidWebViewContainer (not on Maven Central): its insets hook passes the insets on.
package com.unity3d.ads.adplayer

import android.view.View
import insets.InsetsSnapshot

class AndroidWebViewContainer {
    companion object {
        @JvmStatic
        fun b(container: AndroidWebViewContainer, view: View, insets: InsetsSnapshot): InsetsSnapshot = insets
    }
}
