// Stand-in for the ironSource SDK's BannerAdLoader: b(load) runs a pending load on the SDK's side.
package com.unity3d.ironsourceads.banner

import com.ironsource.Bb_2

object BannerAdLoader {
    @JvmStatic
    fun b(load: Bb_2) = load.run()
}
