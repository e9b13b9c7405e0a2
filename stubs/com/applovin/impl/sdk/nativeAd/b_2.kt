// Stand-in for the AppLovin SDK's R8-renamed native ad loader b_2: its static e(loader, ad), which TaskRunnable
// kind 8 runs.
package com.applovin.impl.sdk.nativeAd

class b_2 {
    companion object {
        @JvmStatic fun e(loader: b_2, ad: AppLovinNativeAdImpl) {}
    }
}
