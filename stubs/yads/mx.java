package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed mx); called members only. */
public final class mx {
    private mx() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
