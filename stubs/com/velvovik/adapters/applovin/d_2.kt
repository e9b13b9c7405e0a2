// Stand-in for an R8-renamed AppLovin MAX ad holder: C is the ad it holds.
package com.velvovik.adapters.applovin

import com.applovin.mediation.MaxAd

class d_2 {
    @JvmField
    var C: MaxAd? = null
}
