// Stand-in for the AppLovin SDK's R8-renamed core (com.applovin.impl.sdk.l_2; not served by Maven Central):
// c0() is its tracker of winning MAX ads, whose a(ad) stops tracking an ad.
package com.applovin.impl.sdk

import com.applovin.impl.a3_2
import com.applovin.sdk.AppLovinSdk

class l_2(private val sdk: AppLovinSdk) {
    fun c0(): WinningAds = WinningAds(sdk)

    class WinningAds(private val sdk: AppLovinSdk) {
        fun a(ad: a3_2) {
            bridge.AppLovinSdkAccess.removeWinningAd(sdk, ad)
        }
    }
}
