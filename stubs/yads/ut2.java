package yads;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ut2): reads the display size. */
public final class ut2 {
    private ut2() {
    }

    public static Object a(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
