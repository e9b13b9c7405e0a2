package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed o43); called members only. */
public final class o43 {
    private o43() {
    }

    public static xq b(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
