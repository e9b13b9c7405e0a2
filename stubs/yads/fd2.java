package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fd2); called members only. */
public final class fd2 {
    private fd2() {
    }

    public static xq b(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
