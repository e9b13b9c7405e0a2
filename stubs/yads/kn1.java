package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed kn1); called members only. */
public final class kn1 {
    private kn1() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
