package com.velvovik.sdk.screen;

import android.content.Context;

/**
 * Stand-in for the CAS SDK's R8-renamed full-screen ad (a_2) (CAS is an ad SDK that Maven Central
 * does not serve): the ad object the app creates per load; [c] is its content, which loads and shows.
 * Called members only.
 */
public final class a_2 {
    /** Format of an app-open ad. */
    public static final int APP_OPEN = 5;

    public final com.velvovik.internal.content.screen.a_2 c;

    public a_2(Context context, int format) {
        this.c = new com.velvovik.internal.content.screen.a_2();
    }
}
