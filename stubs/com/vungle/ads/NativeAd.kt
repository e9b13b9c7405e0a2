// Stand-in for the Vungle SDK's native ad (com.vungle.ads.NativeAd; the SDK is not served): the view it is
// registered on, which unregisterView lets go.
package com.vungle.ads

import android.view.View

class NativeAd {
    var registeredView: View? = null
        private set

    fun unregisterView() {
        registeredView = null
    }
}
