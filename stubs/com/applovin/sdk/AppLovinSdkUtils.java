package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AppLovin SDK's AppLovinSdkUtils (an ad SDK Maven Central does not serve); called members only. */
public final class AppLovinSdkUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppLovinSdkUtils() {
    }

    /** A width and height in dp. */
    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    public static int dpToPx(android.content.Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(android.content.Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** Runs the task at once when called on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
