package io.appmetrica.analytics.impl;

/** Stand-in for an R8-renamed AppMetrica SDK class (U_2): holds the value its background read returns. */
public final class U_2 {
    public volatile Object value;

    public static Object e(U_2 target) {
        return target.value;
    }
}
