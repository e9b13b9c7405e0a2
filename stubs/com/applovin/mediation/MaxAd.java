package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for AppLovin MAX's MaxAd (the SDK is not served): a loaded ad. Called members only. */
public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    AppLovinSdkUtils.Size getSize();

    String getNetworkName();

    MaxAdWaterfallInfo getWaterfall();

    com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd();
}
