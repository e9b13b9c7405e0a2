// Stand-ins for the CAS SDK's Google banner adapter classes (the mediation core is an ad service): the banner's
// ad view, and the listener set on it with the wrapper of its ad events; what release frees inside the SDK does
// not show, so it does nothing.
package com.velvovik.adapters.google

import com.google.android.gms.ads.AdListener

class GoogleBannerAd(@JvmField val adView: Any)

class GoogleAdListener : AdListener() {
    @JvmField var eventWrapper: GoogleEventWrapper? = null
}

class GoogleEventWrapper {
    fun release() {}
}
