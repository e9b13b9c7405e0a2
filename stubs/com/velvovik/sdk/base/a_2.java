package com.velvovik.sdk.base;

/**
 * Stand-in for the CAS SDK's R8-renamed task dispatcher (a_2) (CAS is an ad SDK that Maven Central
 * does not serve): runs the SDK's work on its background thread (Main).
 */
public final class a_2 {
    private a_2() {
    }

    public static void d(Runnable task) {
        Main.runInBackground(task);
    }
}
