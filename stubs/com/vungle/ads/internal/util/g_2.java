package com.vungle.ads.internal.util;

import android.graphics.Rect;
import android.view.Window;
import functions.SuspendFunction;

/** Stand-in for the Vungle SDK's R8-renamed window-rectangle task (g_2); called members only. */
public final class g_2 {
    private g_2() {
    }

    /** Fills rect with the window's visible frame (or the given size), records it and hands it on. */
    public static void a(int width, int height, j_2 helper, Window window, Rect rect, SuspendFunction callback) {
        if (window != null) {
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        if (rect.isEmpty()) {
            rect.set(0, 0, width, height);
        }
        helper.lastRect.set(rect);
        callback.invoke(rect);
    }
}
