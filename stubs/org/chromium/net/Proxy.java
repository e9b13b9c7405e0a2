package org.chromium.net;

/** Stand-in for Cronet's proxy support (R8-renamed member of org.chromium.net.Proxy); called members only. */
public final class Proxy {
    private Proxy() {
    }

    /** Cronet's proxy callbacks run directly on the calling network thread. */
    public static void a(Runnable runnable) {
        runnable.run();
    }
}
