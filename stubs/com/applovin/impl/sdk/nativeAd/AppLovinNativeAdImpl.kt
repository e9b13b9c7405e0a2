// Stand-in for the AppLovin SDK's native ad (an ad SDK Maven Central does not serve); TaskRunnable kind 8 and SwitchTask kind 8 pass it on.
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl
