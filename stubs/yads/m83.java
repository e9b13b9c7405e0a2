package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed m83); called members only. */
public final class m83 {
    private m83() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
