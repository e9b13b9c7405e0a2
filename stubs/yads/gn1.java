package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed gn1); called members only. */
public final class gn1 {
    private gn1() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
