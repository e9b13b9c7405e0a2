package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed t73); called members only. */
public final class t73 {
    private t73() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
