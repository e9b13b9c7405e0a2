package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed r93); called members only. */
public final class r93 {
    private r93() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
