// Stand-in for the ironSource SDK's InterstitialAdLoader: b(load) runs a pending load on the SDK's side.
package com.unity3d.ironsourceads.interstitial

import com.ironsource.Bb_2

object InterstitialAdLoader {
    @JvmStatic
    fun b(load: Bb_2) = load.run()
}
