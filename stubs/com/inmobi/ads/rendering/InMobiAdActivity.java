package com.inmobi.ads.rendering;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for InMobi's full-screen ad activity; a, b, c and d are its R8-renamed touch handlers, which leave the touch unhandled. */
public class InMobiAdActivity extends Activity {
    public static boolean a(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
