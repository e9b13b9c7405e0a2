package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for AppLovin MAX's MaxAdFormat (the SDK is not served): the ad formats and their sizes in dp. */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", -1, -1);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", -1, -1);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", -1, -1);

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.size = new AppLovinSdkUtils.Size(width, height);
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    /** The format of a label or name such as "inter", "interstitial" or "rewarded"; null when unknown. */
    public static MaxAdFormat formatFromString(String name) {
        for (MaxAdFormat format : new MaxAdFormat[] {BANNER, LEADER, MREC, INTERSTITIAL, REWARDED, NATIVE}) {
            if (format.label.equalsIgnoreCase(name)) return format;
        }
        // Only these six formats and the name "interstitial" are known here, so other names give
        // null; MAX also defines APP_OPEN and REWARDED_INTERSTITIAL.
        return "interstitial".equalsIgnoreCase(name) ? INTERSTITIAL : null;
    }

    @Override
    public String toString() {
        return label;
    }
}
