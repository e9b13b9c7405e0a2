package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed v73); called members only. */
public final class v73 {
    private v73() {
    }

    public static xq a(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
