package com.velvovik.adapters.google.wrapper;

/**
 * Stand-in for the CAS mediation's R8-renamed wrapper of a Google ad (d_2) (the mediation core is an
 * ad service): what the ad earned so far, and [b] its format.
 */
public final class d_2 {
    public com.velvovik.sdk.b_2 b;
    public int impressions;
    public long revenueMicros;
    public String currencyCode;
}
