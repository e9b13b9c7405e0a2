package yads;

/**
 * Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed zc0); called members only. What the
 * SDK does with the event code and listener cannot be seen from the call, so the body is empty.
 */
public final class zc0 {
    private zc0() {
    }

    public static void a(int event, pk0 listener) {
    }
}
