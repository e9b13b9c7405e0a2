package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed nx0); called members only. */
public final class nx0 {
    private nx0() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
