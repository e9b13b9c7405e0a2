package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed xn0); called members only. */
public final class xn0 {
    private xn0() {
    }

    public static void a(int volume, boolean muted, nf2 listener) {
        listener.a(volume, muted);
    }
}
