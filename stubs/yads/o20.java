package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed o20); called members only. */
public final class o20 {
    private o20() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
