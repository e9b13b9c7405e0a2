// Stand-in for the ironSource SDK's RewardedAdLoader: b(load) runs a pending load on the SDK's side.
package com.unity3d.ironsourceads.rewarded

import com.ironsource.Bb_2

object RewardedAdLoader {
    @JvmStatic
    fun b(load: Bb_2) = load.run()
}
