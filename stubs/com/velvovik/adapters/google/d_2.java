package com.velvovik.adapters.google;

import com.google.android.gms.ads.AdValue;
import com.velvovik.mediation.core.b_2;

/**
 * Stand-in for the CAS mediation's R8-renamed Google adapter helpers (d_2) (the mediation core is an
 * ad service): counts an ad's impressions and its paid value on the ad's wrapper. Called members only.
 */
public final class d_2 {
    private d_2() {
    }

    /** An impression of the ad. */
    public static void c(b_2 ad, com.velvovik.adapters.google.wrapper.d_2 wrapper) {
        wrapper.impressions++;
    }

    /** A paid event of the ad: its value in micros and currency. */
    public static void d(b_2 ad, AdValue value, com.velvovik.adapters.google.wrapper.d_2 wrapper) {
        wrapper.revenueMicros += value.getValueMicros();
        wrapper.currencyCode = value.getCurrencyCode();
    }
}
