package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed l83); called members only. */
public final class l83 {
    private l83() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
