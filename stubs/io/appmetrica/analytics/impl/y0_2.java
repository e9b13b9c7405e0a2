package io.appmetrica.analytics.impl;

/** Stand-in for an R8-renamed AppMetrica SDK class (y0_2): holds the value its background read returns. */
public final class y0_2 {
    public volatile Object value;

    public Object p() {
        return value;
    }
}
