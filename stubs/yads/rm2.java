package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed rm2); called members only. */
public final class rm2 {
    private rm2() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
