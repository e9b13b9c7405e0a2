package com.monetization.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Yandex Mobile Ads native media view: b(view) re-lays it out after a global layout. */
public class CustomizableMediaView extends FrameLayout {
    public CustomizableMediaView(Context context) {
        super(context);
    }

    public static void b(CustomizableMediaView view) {
        view.requestLayout();
    }
}
