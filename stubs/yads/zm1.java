package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed zm1); called members only. */
public final class zm1 {
    private zm1() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
