package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed um1); called members only. */
public final class um1 {
    private um1() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
