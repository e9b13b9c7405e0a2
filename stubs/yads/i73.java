package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed i73); called members only. */
public final class i73 {
    private i73() {
    }

    public static xq b(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
