package com.vungle.ads.internal.util;

/** Stand-in for the Vungle SDK's R8-renamed window-size helper (j_2): remembers the last window rectangle it measured. */
public final class j_2 {
    public final android.graphics.Rect lastRect = new android.graphics.Rect();
}
