package com.applovin.impl;

import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MAX's R8-renamed mediated ad (a3_2) of the AppLovin SDK (not served): the ad a MAX load fills
 * with, served by AppLovin's own network; b() is its adapter class, z() its view, c() sets an internal value;
 * a native one holds its native ad until it is destroyed.
 */
public class a3_2 implements MaxAd {
    private static final MaxMediatedNetworkInfo NETWORK =
            new MaxMediatedNetworkInfo("AppLovin", "com.applovin.mediation.adapters.AppLovinMediationAdapter");

    private final MaxAdFormat format;
    private final String adUnitId;
    private final View view;
    final Map<String, Integer> values = new HashMap<>();
    private MaxNativeAd nativeAd;

    public a3_2(MaxAdFormat format, String adUnitId, View view) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.view = view;
    }

    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public AppLovinSdkUtils.Size getSize() { return format.getSize(); }
    @Override public String getNetworkName() { return NETWORK.getName(); }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return new MaxAdWaterfallInfo(Collections.singletonList(
                new MaxNetworkResponseInfo(MaxNetworkResponseInfo.AdLoadState.AD_LOADED, NETWORK)));
    }

    @Override public MaxNativeAd getNativeAd() { return nativeAd; }

    public void setNativeAd(MaxNativeAd nativeAd) { this.nativeAd = nativeAd; }

    public String b() { return NETWORK.getAdapterClassName(); }

    public View z() { return view; }

    public void c(String key, int value) { values.put(key, value); }
}
