package yads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed pu1): posts tasks to the main thread. */
public final class pu1 {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private pu1() {
    }

    public static void a(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
