// Stand-in for the bridge into the AppLovin SDK's internals (bridge.AppLovinSdkAccess), an ad SDK Maven Central does
// not serve: the SDK core the MAX ads are built on (the stand-in SDK is its own core), its tracker of winning ads,
// and an ad's internal values.
package bridge

import com.applovin.impl.a3_2
import com.applovin.sdk.AppLovinSdk

object AppLovinSdkAccess {
    @JvmStatic
    fun getSdkCore(sdk: AppLovinSdk): AppLovinSdk = sdk

    @JvmStatic
    fun removeWinningAd(sdk: AppLovinSdk, ad: a3_2) {
        sdk.winningAds.remove(ad)
    }

    @JvmStatic
    fun setInternalAdValue(ad: a3_2, key: String, value: Int) {
        ad.c(key, value)
    }
}
