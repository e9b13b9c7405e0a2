package com.velvovik.adapters.google.wrapper;

/**
 * Stand-in for the CAS mediation's R8-renamed wrapper of a Google ad (d_2) (the mediation core is an
 * ad service): what the ad earned so far, and [b] its format; [c] its network agent, [f] its own view and [e] the
 * callback Google's load gave back (SwitchTask kind 24).
 */
public final class d_2 {
    public com.velvovik.sdk.b_2 b;
    public int impressions;
    public long revenueMicros;
    public String currencyCode;
    public com.velvovik.mediation.core.a_2 c;
    public android.view.View f;
    public com.google.android.gms.ads.mediation.MediationAdCallback e;
}
