package com.vungle.ads.internal.session;

/** Stand-in for the Vungle SDK's R8-renamed session store (b_2): holds the session data its read returns. */
public final class b_2 {
    public volatile Object sessionData;

    public static Object a(b_2 target) {
        return target.sessionData;
    }
}
