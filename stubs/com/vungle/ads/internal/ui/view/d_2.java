package com.vungle.ads.internal.ui.view;

import android.view.View;

/** Stand-in for an R8-renamed Vungle SDK view helper: a(helper) re-lays its view out after a global layout. */
public final class d_2 {
    public final View view;

    public d_2(View view) {
        this.view = view;
    }

    public static void a(d_2 helper) {
        helper.view.requestLayout();
    }
}
