// Stand-in for the CAS SDK's Vungle native adapter (the mediation core is an ad service): the Vungle native ad it
// shows.
package com.velvovik.adapters.vungle

import com.vungle.ads.NativeAd

class VungleNativeAd(@JvmField val nativeAd: NativeAd)
