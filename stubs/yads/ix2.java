package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ix2); called members only. */
public final class ix2 {
    private ix2() {
    }

    /** Whether the SDK has reported its initialization as completed. */
    public static volatile boolean initialized;

    public static void a() {
        initialized = true;
    }
}
