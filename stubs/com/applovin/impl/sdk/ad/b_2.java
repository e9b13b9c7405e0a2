package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;
import com.applovin.impl.j5_2;

/** Stand-in for an R8-renamed AppLovin ad class (b_2): remembers the last touch it was handed. */
public class b_2 {
    public MotionEvent lastTouch;
    public boolean lastTouchClicked;

    public static Object u(b_2 ad, MotionEvent event, boolean clicked, j5_2 result) {
        ad.lastTouch = event;
        ad.lastTouchClicked = clicked;
        return result;
    }
}
